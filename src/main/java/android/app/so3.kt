package android.app

/** The cancel action of the delete-account confirmation: nothing to do, the alert just closes. */
class so3 : AlertDialogComponent.ActionCallback {
    override fun run() {
    }
}
