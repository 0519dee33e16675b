/*
 * A no-argument callback that shows the loading indicator on the given LoanDocumentUploadFragment.
 */
package android.app

import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

class ShowLoadingAction2(
        private val fragment: LoanDocumentUploadFragment
) : ()->Unit {

    override fun invoke() {
        fragment.showLoading()
    }

}
