package android.app

class ApplyActionCallback(
    private val presenter: LoanDocumentBaseFragment,
    private val store: UploadDocument,
    private val navigator: LoanDocumentReference,
) : ActionCallback {

    /**
     * Passes the three captured collaborators to the fragment's companion attach handler.
     */
    override fun run() {
        LoanDocumentBaseFragment.handleAttachClick(
            presenter,
            store,
            navigator
        )
    }
}
