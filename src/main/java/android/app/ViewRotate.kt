package android.app

import android.view.View

/** Turns a view (a picker's arrow) half a turn from where it stands. */
fun View.rotate() {
    rotation = (rotation + 180f) % 360f
}
