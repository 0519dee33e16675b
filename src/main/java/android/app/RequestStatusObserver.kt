/*
 * Feeds the request-status call's lifecycle into the view model's requestStatus. Start and error
 * go through base-class helpers that are given that field, while success stores Resource.Success
 * directly.
 */
package android.app

import com.valdenia.dsl.presentation.request.viewmodel.RequestViewModel

class RequestStatusObserver(private val requestViewModel: RequestViewModel) :
    BaseObserver<RequestStatus>() {
    override fun onStart() {
        emitSuccessSubject(requestViewModel.requestStatus)
    }

    override fun onSuccess(postponeAndSuspensionStatusDetail: RequestStatus) {
        requestViewModel.requestStatus.value = Resource.Success(postponeAndSuspensionStatusDetail)
    }

    override fun onError(error: Throwable) {
        emitErrorSubject(error, requestViewModel.requestStatus)
    }
}
