/*
 * Drives the over-limit disbursement confirm screen from a resource state. Loading shows the
 * spinner. Success casts the data to ApplicantInfo and updates the view model with it. It then
 * binds the academic, reason, summary and document sections, decides whether the legal
 * confirmation block is shown, refreshes the confirm button and hides the spinner. An error hides
 * the spinner and shows an alert. Any other state, including null, matches no branch and changes
 * nothing.
 */
package android.app

import android.view.View
import android.widget.TextView
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverConfirmFragment
import th.or.studentloan.app.R

class LoanDisbursementOverStateObserver(private val fragment: LoanDisbursementOverConfirmFragment) : Observer {

    override fun onChanged(state: Any?) {
        when (state) {
            is Resource.Loading<*> -> {
                fragment.binding.loading.root.toVisible()
            }
            is Resource.Success<*> -> {
                // Data that is null or not an ApplicantInfo makes this cast throw.
                val applicantInfo = state.data as ApplicantInfo
                // The view model is updated from this applicant before its getRequest() result is
                // read for the summary binding below.
                fragment.disbursementViewModel.updateDisburseId(applicantInfo)
                // bind info to view
                bindDisbursement(fragment, fragment.binding.academic, applicantInfo)
                bindDisbursementReason(fragment, fragment.binding.over, applicantInfo)
                bindDisbursementSummary(
                        fragment,
                        fragment.binding.education, fragment.binding.allowance,
                        fragment.binding.total,
                        fragment.binding.sign,
                        applicantInfo, fragment.disbursementViewModel.getRequest()
                )

                // overLimitFlag set -> document is not None
                if (fragment.getConfirmData()?.overLimitFlag == true && fragment.getConfirmData()?.overLimitFlagDisplay == true) {
                    // A null requestDisbursementInfo passes a null list to bindDocumentList.
                    val documentList = applicantInfo.requestDisbursementInfo?.document
                    bindDocumentList(
                            fragment,
                            fragment.binding.recyclerView,
                            documentList,
                            LoanDocumentSubmitAction(fragment)
                    )
                    // document is not None ->  show legal confirm
                    fragment.binding.layoutLegalConfirm.toVisible()

                } else { // overLimitFlag not set -> document is None
                    fragment.binding.recyclerView.toGone()
                    fragment.binding.layoutLegalConfirm.toGone()
                }

                if (applicantInfo.allowanceFlag) {
                    // rebind the pending account while the allowance card is shown
                    try {
                        // Checks the visibility of the view reached through allowance.rootView; a
                        // null pendingRequest throws at !!, which the catch prints, so the rest of
                        // this branch still runs.
                        if (fragment.binding.allowance.rootView.visibility != View.GONE) {
                            fragment.bindAccountInfo(fragment.disbursementViewModel.pendingRequest!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                fragment.disbursementType = applicantInfo.campaignCode.toString()
                // A null campaignFlag counts as false here, because only an exact true sets the
                // sign requirement.
                fragment.isSignRequired = applicantInfo.campaignFlag == true
                // The visibility set in this chain overrides the one chosen by the overLimitFlag
                // check above, but keeps the layout shown when documents were listed.
                if (fragment.isSignRequired && applicantInfo.campaignCode == "01") {
                    // campaign "01" needs a sign: show legal confirm with its own texts
                    val legalView = fragment.binding.layoutLegalConfirm.findViewById<View>(R.id.confirm)
                    // These three texts are set only on this path; the other paths leave whatever
                    // text the confirm view already holds.
                    legalView.findViewById<TextView>(R.id.tvDisclaimerTitle).text =
                        legalView.resources.getString(R.string.disbursement_over_doc_confirm_human_cap_1)
                    legalView.findViewById<TextView>(R.id.tvDisclaimerConfirm).text =
                        legalView.resources.getString(R.string.disbursement_over_doc_confirm_human_cap_2)
                    legalView.findViewById<TextView>(R.id.tvDisclaimerDetail).text =
                        legalView.resources.getString(R.string.disbursement_over_doc_confirm_human_cap_3)
                    fragment.binding.layoutLegalConfirm.toVisible()
                } else if (applicantInfo.semester == 1 ||
                    (fragment.getConfirmData()?.overLimitFlag == true && fragment.getConfirmData()?.overLimitFlagDisplay == true)) {
                    // For example, semester 1 with no over-limit flags shows the block here, even
                    // though the branch above hid it.
                    fragment.binding.layoutLegalConfirm.toVisible()
                } else {
                    // The layout is hidden here only when no documents were listed above.
                    fragment.binding.layoutLegalConfirm.toGone()
                }
                // Runs after isSignRequired and the legal block's visibility have been set for
                // this applicant.
                fragment.updateConfirmButton()
                fragment.binding.loading.root.toGone()
            }
            is Resource.Error -> {
                fragment.binding.loading.root.toGone()
                // toError turns the throwable into the result code and description passed to the
                // alert.
                val error = state.throwable.toError()
                // The empty onConfirm means confirming the alert changes nothing on the screen.
                fragment.showAlert(code = error.resultCode, message = error.desc, onConfirm = {})
            }
        }
    }
}
