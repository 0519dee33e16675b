/*
 * A no-argument callback that hides the fragment's loading indicator and then has the fragment
 * drop the given upload item.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading

class DismissLoadingAction(
        private val fragment: LoanDocumentBaseFragment,
            private val message: SavedStateLinearLayout,
    private val options: UploadRequest
) : ()->Unit {

    override fun invoke() {
        fragment.dismissLoading()
        fragment.removeUploadItem(message, options)
    }

}
