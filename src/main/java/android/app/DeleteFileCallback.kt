/*
 * An action that, when run, passes its stored binding and upload request to the fragment's
 * handleAttachClick.
 */
package android.app

class DeleteFileCallback(
    private val fragment: LoanDocumentBaseFragment,
    private val binding: SavedStateLinearLayout,
    private val request: UploadRequest
) : Action2 {
    override fun run() {
        fragment.handleAttachClick(binding, request)
    }
}
