/*
 * Maps the stages of a postpone-info update onto the view model's postponeResult: Loading on
 * start, Success carrying each response, and Error carrying the throwable on failure.
 */
package android.app

import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentUploadConfirmViewModel

class DocumentUploadConfirmObserver2(private val viewModel: DocumentUploadConfirmViewModel) :
    BaseObserver<UpdatePostponeInfo>() {

    override fun onStart() {
        viewModel.postponeResult.value = Resource.Loading()
    }

    override fun onNext(response: UpdatePostponeInfo) {
        viewModel.postponeResult.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        viewModel.postponeResult.value = Resource.Error(error)
    }
}
