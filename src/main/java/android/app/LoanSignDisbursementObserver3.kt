/*
 * Renders a Resource on the step-one disbursement fragment. Success dismisses loading, shows a
 * success notice and then asks the document-generate view model for a "loan_disbursement"
 * document. Error dismisses loading and shows an error notice tagged with the result code.
 */
package android.app

import com.valdenia.dsl.core.extension.Action
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.showNotify
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementStep1Fragment
import th.or.studentloan.app.R

class LoanSignDisbursementObserver3(val fragment: LoanSignDisbursementStep1Fragment) : xg<Any?> {
    override fun a(t: Any?) {
        when (val resource = t as Resource<*>) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()

                fragment.showNotify(fragment.getString(R.string.loan_edit_profile_success), Action.SUCCESS)

                // The document's parameters come from the disbursement view model's getIdOrEmpty
                // and getNameOrEmpty, and the request is made only after the success notice.
                fragment.loanDocumentGenerateViewModel.generateDocument(
                        fragment.signDisbursementViewModel.getIdOrEmpty(),
                        fragment.signDisbursementViewModel.getNameOrEmpty(),
                        "loan_disbursement"
                )
            }

            is Resource.Error -> {
                fragment.dismissLoading()

                resource.throwable.toError().run {
                    // Only result code 422-LOS-241 shows the error's message converted with
                    // toString. Every other code shows desc instead, and both branches pass the
                    // result code to showNotify.
                    if (this.resultCode == "422-LOS-241") {
                        fragment.showNotify(this.message.toString(), Action.ERROR, this.resultCode)
                    } else {
                        fragment.showNotify(this.desc, Action.ERROR, this.resultCode)
                    }
                }
            }
        }
    }
}
