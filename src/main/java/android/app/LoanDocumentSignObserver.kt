package android.app

import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentSignViewModel

class LoanDocumentSignObserver(
    val viewModel: LoanDocumentSignViewModel
) : ev2<SignDocumentInfo>() {

    /**
     * Loading, success and error states all go to viewModel.result.
     */
    override fun a() {
        viewModel.result.emitLoading()
    }

    override fun g(res: SignDocumentInfo) {
        viewModel.result.k(Resource.Success(res))
    }

    override fun onError(e: Throwable) {
        viewModel.result.emitError(e)
    }
}
