/*
 * Tracks a disbursement submission in the view model's submitResult. It emits loading when
 * subscribed, Resource.Success with the disbursement history on success, and the error on failure.
 */
package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementLandingViewModel

class SignDisbursementObserver(
    private val model: SignDisbursementLandingViewModel
) : BaseObserver<DisbursementHistoryResponse>() {
    override fun onStart() {
        emitLoadingSubject(subject = model.submitResult)
    }

    override fun onSuccess(t: DisbursementHistoryResponse) {
        model.submitResult.k(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        emitErrorSubject(error = e, subject = model.submitResult)
    }

}
