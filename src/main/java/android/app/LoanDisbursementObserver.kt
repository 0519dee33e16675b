package android.app

import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel

/**
 * Observer สำหรับผลลัพธ์ landing ของ LoanDisbursementViewModel
 */
class LoanDisbursementObserver(
    private val viewModel: LoanDisbursementViewModel
) : BaseObserver<UserRecAccount>() {

    /**
     * Every callback reports to landingResult only; this observer keeps no state of its own.
     */
    override fun onLoading() {
        viewModel.landingResult.emitLoading()
    }

    override fun onResult(t: UserRecAccount) {
        viewModel.landingResult.k(ViewState.Success(t))
    }

    override fun onError(e: Throwable) {
        viewModel.landingResult.emitError(e)
    }
}
