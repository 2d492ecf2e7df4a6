package com.google.firebase.ktx

/** Stand-in for firebase-common-ktx's `Firebase` entry point (not served here). */
object Firebase
