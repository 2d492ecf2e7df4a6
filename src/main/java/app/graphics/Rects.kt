package app.graphics

import android.graphics.Rect

/** A [left, top, right, bottom] list as a Rect; null without four values. */
fun List<Int>?.toRect(): Rect? =
    if (this == null || size < 4) null else Rect(this[0], this[1], this[2], this[3])
