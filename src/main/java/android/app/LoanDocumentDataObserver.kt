/*
 * Fills the view model's document-list live data from a result stream: start calls
 * StringBuilders.emitSuccessProcessor with null and 1, success posts Resource.Success with the
 * list, and errors go to emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

class LoanDocumentDataObserver(val viewModel: LoanDocumentViewModel) :
    ResultObserver<List<LoanRequireDocument>>() {
    override fun onStart() {
        StringBuilders.emitSuccessProcessor(null, 1, viewModel.getDocumentList())
    }

    override fun onSuccess(response: List<LoanRequireDocument>) {
        viewModel.getDocumentList().postValue(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        StringBuilders.emitErrorProcessor(error, viewModel.getDocumentList())
    }
}
