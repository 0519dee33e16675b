package android.app

/** OK on the fake-location alert: the alert only closes. */
class FakeLocationOkAction : AlertDialogComponent.ActionCallback {
    override fun run() {}
}
