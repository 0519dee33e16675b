package android.app

/** An alert's confirm button that runs the given action. */
class ConfirmClickListener(private val action: () -> Unit) : AlertDialogComponent.ActionCallback {
    override fun run() = action()
}
