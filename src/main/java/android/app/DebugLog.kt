package android.app

import android.util.Log

/** Debug log with format arguments. */
object DebugLog {
    fun d(format: String, vararg args: Any?) {
        Log.d("DSL", String.format(format, *args))
    }
}
