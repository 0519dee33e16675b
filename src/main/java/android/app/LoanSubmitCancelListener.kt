package android.app

/** The parent step's alerts' closing action (the confirm's cancel, the card picture's close): the alert closes, the step stays as it is. */
class LoanSubmitCancelListener : AlertDialogComponent.ActionCallback {
    override fun run() {}
}
