/*
 * Callable action that shows the fragment's loading indicator when invoked.
 */
package android.app

import com.valdenia.dsl.core.extension.showLoading

class ShowLoadingAction(val fragment: LoanDocumentBaseFragment): () -> Unit  {

    override fun invoke() {
        fragment.showLoading()
    }
}
