/*
 * Feeds the outcome of the disbursement history request into the view model's
 * disbursementLiveData. A successful response is stored as Resource.Success, and a failure goes
 * through emitErrorSubject.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.viewmodel.RepresentativeDashboardViewModel

class RepresentativeDashboardObserver(
    private val model: RepresentativeDashboardViewModel
) : BaseObserver<DisbursementHistoryResponse>() {

    override fun onStart() {
        emitSuccessSubject(subject = model.disbursementLiveData)
    }

    override fun onSuccess(t: DisbursementHistoryResponse) {
        model.disbursementLiveData.value = Resource.Success(t)
    }

    override fun onError(e: Throwable) {
        emitErrorSubject(error = e, subject = model.disbursementLiveData)
    }

}
