package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

/**
 * The parent step's save (LoanAppParentViewModel.saveResult): loading while it runs, then on to the
 * confirm step (nextToLoanSubmitConfirm), or the stand-in's error in an alert, the step kept.
 */
class ParentSaveObserver(private val fragment: LoanSubmitParentFragment) : StateObserver<Resource<Boolean>> {
    override fun onStateChanged(state: Resource<Boolean>) {
        when (state) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.navigateTo(R.id.nextToLoanSubmitConfirm)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                with(state.throwable.toError()) {
                    fragment.showAlert(resultCode, description ?: "") { }
                }
            }
        }
    }
}
