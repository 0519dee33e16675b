package android.app

class ApplyActionCallback(
    private val presenter: LoanDocumentBaseFragment,
    private val store: SavedStateLinearLayout,
    private val navigator: UploadRequest,
) : AlertDialogComponent.ActionCallback {

    /**
     * Passes the captured row and request to the fragment's attach handler.
     */
    override fun run() {
        presenter.handleAttachClick(
            store,
            navigator
        )
    }
}
