/*
 * Forwards the sign-document request's states into the view model's result: a emits loading, g
 * posts a Resource.Success with the SignDocumentInfo, and onError reports the throwable.
 */
package android.app

import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentSignViewModel

class LoanDocumentSignObserver(
    val viewModel: LoanDocumentSignViewModel
) : ev2<SignDocumentInfo>() {

    override fun a() {
        viewModel.getResult().emitLoading()
    }

    override fun g(res: SignDocumentInfo) {
        viewModel.getResult().k(Resource.Success(res))
    }

    override fun onError(e: Throwable) {
        viewModel.getResult().error(e)
    }
}
