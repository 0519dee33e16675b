package android.app

/** An alert's button action run by a plain function. */
class AlertActionAdapter(private val action: () -> Unit) : AlertDialogComponent.ActionCallback {
    override fun run() = action()
}
