package android.app

import android.util.Log

/* The debug log of the request interceptor: the text is written at debug level. */

fun String.normalizeConfigGroup() {
    Log.d("DSL", this)
}
