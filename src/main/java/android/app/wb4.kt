package android.app

import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentSignViewModel

/** Posts the sign-document call's progress and answer into the sign view model's result. */
class wb4(private val viewModel: LoanDocumentSignViewModel) : BaseObserver<SignDocumentInfo>() {
    override fun onStart() {
        StringBuilders.emitSuccessProcessor(null, 1, viewModel.getResult())
    }

    override fun onNext(response: SignDocumentInfo) {
        viewModel.getResult().k(Resource.Success(response))
    }

    override fun onError(e: Throwable) {
        StringBuilders.emitErrorProcessor(e, viewModel.getResult())
    }
}
