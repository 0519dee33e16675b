package android.app

/** OK on the permission-denied alert: the alert only closes. */
class PermissionDeniedOkAction : AlertDialogComponent.ActionCallback {
    override fun run() {}
}
