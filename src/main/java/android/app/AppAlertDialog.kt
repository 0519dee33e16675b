package android.app

import android.content.Context

/** The app's alert under another name: its Builder is AlertDialogComponent's. */
object AppAlertDialog {
    @Suppress("FunctionName")
    fun Builder(context: Context) = AlertDialogComponent.Builder(context)
}
