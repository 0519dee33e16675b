/*
 * Updates the given fragment's views for each state of a loan disbursement detail resource.
 * Loading shows the spinner. Success binds the disbursement and its summary, may show the
 * receiving account, hides the spinner and gates the next button on the campaign flag. Error hides
 * the spinner and shows an alert built from the throwable.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementConfirmFragment

class LoanConfirmObserver(
    private val fragment: LoanDisbursementConfirmFragment
) : xg<Resource<LoanDisbursementDetail>> {

    override fun a(resource: Resource<LoanDisbursementDetail>) {
        when (resource) {
            is Resource.Loading -> {
                fragment.binding.loading.toVisible()
            }
            is Resource.Success -> {
                val data = resource.data as LoanDisbursementDetail
                bindDisbursement(
                    fragment,
                    fragment.binding.academic,
                    data
                )
                // The summary binding also receives the view model's current request alongside the
                // detail.
                bindDisbursementSummary(
                    fragment,
                    fragment.binding.education,
                    fragment.binding.allowance,
                    fragment.binding.total,
                    fragment.binding.sign,
                    data,
                    fragment.loanDisbursementViewModel.getRequest()
                )
                var accountBankInfo: ReceivingAccountInfo?
                if (data.allowanceFlag) {
                    // This block only runs when the allowance account row is not GONE. A null
                    // accountBankInfor throws at !! and is caught here, so the spinner is still
                    // hidden below.
                    try {
                        if ((fragment.binding.allowance.layoutAccount.visibility != View.GONE)) {
                            accountBankInfo = fragment.loanDisbursementViewModel.accountBankInfor!!
                            fragment.showAccountInfo(accountBankInfo)
                        }
                    }
                    catch (ex:Exception) {
                        ex.printStackTrace()
                    }
                }

                fragment.binding.loading.toGone()
                // A null campaignFlag counts as false. When it is true, the next button is
                // disabled and tapping the human capital checkbox row opens the confirmation
                // popup.
                if (data.campaignFlag!=null && data.campaignFlag!!) {
                    fragment.binding.humanCapConfirm.toVisible()
                    fragment.binding.btnNext.toDisable()
                    fragment.binding.humanCapConfirm
                        .layoutCheckBoxHumanCap.setOnClickListener {
                            fragment.showPopupHumanCapConfirm()
                        }
                }
                else {
                    fragment.binding.humanCapConfirm.toGone()
                    fragment.binding.btnNext.toEnable()
                }
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                val error = resource.throwable.toError()
                // A missing description becomes an empty message, and confirming the alert does
                // nothing further.
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.description.orEmpty(),
                    onConfirm = {}
                )
            }
        }
    }
}
