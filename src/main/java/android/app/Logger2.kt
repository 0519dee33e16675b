package android.app

import android.util.Log

/** The app's debug log. */
object Logger2 {
    private const val TAG = "DSL"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }

    /** Logs a message built from a format and its arguments. */
    fun log(format: String, vararg args: Any?) {
        Log.d(TAG, String.format(format, *args))
    }
}
