/*
 * Feeds a UserRecAccount stream into viewModel.landingResult: loading at start, the value wrapped
 * in Resource.Success, and errors passed to the error processor.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel

/**
 * Observer สำหรับผลลัพธ์ landing ของ LoanDisbursementViewModel
 */
class LoanDisbursementObserver(
    private val viewModel: LoanDisbursementViewModel
) : BaseObserver<UserRecAccount>() {

    override fun onStart() {
        viewModel.landingResult.emitLoading()
    }

    override fun onNext(t: UserRecAccount) {
        viewModel.landingResult.k(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        viewModel.landingResult.emitErrorProcessor(e)
    }
}
