package logging

import timber.log.Timber

/** The Timber tree the app plants at start: messages go to logcat, tagged with the calling class. */
class AppLogTree : Timber.DebugTree()
