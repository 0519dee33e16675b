/*
 * Handles each Resource state for the loan contract detail screen, with a loading indicator while
 * pending, navigation on success and an alert on error.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment
import androidx.navigation.NavOptions
import th.or.studentloan.app.R

class LoanContractDetailObserver4(
    private val loanContractDetailFragment: LoanContractDetailFragment
) : xg<Resource<*>> {
    override fun a(it: Resource<*>) = when (it) {
        is Resource.Loading -> loanContractDetailFragment.showLoading()
        is Resource.Success -> {
            loanContractDetailFragment.dismissLoading()
            loanContractDetailFragment.contractViewModel.titleText.k("")
            // Opens the submit-contract destination single-top, popping the back stack up to and
            // including nav_loan_submit_detail so that destination is not left beneath it.
            loanContractDetailFragment.navigateTo(
                R.id.actionToLoanSubmitContract,
                navOptions = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.nav_loan_submit_detail, true).build()
            )
        }
        is Resource.Error -> {
            loanContractDetailFragment.dismissLoading()
            // The throwable is converted to a result code and description for the alert, whose
            // callback does nothing.
            val error = it.throwable.toError()
            loanContractDetailFragment.showAlert(error.resultCode, error.desc) { }
        }

    }
}
