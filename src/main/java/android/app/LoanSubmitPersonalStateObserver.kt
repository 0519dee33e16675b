/*
 * Reflects a loan application load in the personal-info form. Loading shows the spinner. Success
 * copies the borrower's sibling count, qualification answers, occupation, marital status and
 * spouse details into the views, then hides the spinner. Error hides the spinner and shows an
 * alert. It also writes selectedMaritalStatus, selectedSpouseTitle and each entry of
 * questionAnswerList on the host fragment, so later fragment code reads the loaded values.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment

internal class LoanSubmitPersonalStateObserver(
    private val fragment: LoanSubmitPersonalFragment
) : androidx.lifecycle.Observer<Resource<LoanAppInfo>> {

    override fun onChanged(state: Resource<LoanAppInfo>) {
        val host = this.fragment
        when (state) {
            is Resource.Loading -> host.binding.loading.toVisible()
            is Resource.Success -> {
                val loanAppInfo = state.data as LoanAppInfo
                val info = loanAppInfo.borrowerInfo
                // With no borrowerInfo, no field is touched and only the spinner is hidden below.
                if (info != null) {
                    // A missing sibling count is shown as "0".
                    host.binding.sibling.etPersonAmountStudyBroSis.binding.etAmount.setText((info.noOfSibling ?: 0).toString())
                    // Each local question takes the selfAnswer of the server answer with the same
                    // questionCode. With no match or no prohibition it is set to null, so earlier
                    // answers are cleared. For example, with local codes A and B and a server
                    // answer only for A, B ends up null.
                    for (answer in host.questionAnswerList) {
                        val matched = info.prohibition?.questionAnswer
                            ?.firstOrNull { it.questionCode == answer.questionCode }
                        answer.selfAnswer = matched?.selfAnswer
                    }
                    val adapter = host.qualificationAdapter
                    // The adapter receives the server list itself, or an empty list when
                    // prohibition is absent, and notifyDataSetChanged redraws every row.
                    val answers = info.prohibition?.questionAnswer ?: emptyList()
                    adapter.answers = answers
                    host.qualificationAdapter.notifyDataSetChanged()

                    val occupationInfo = info.occupationInfo
                    if (occupationInfo != null) {
                        host.binding.occupation.cvOccupation.bindInfo(occupationInfo)
                    }
                    val marriageStatus = host.maritalList.find { it.code == info.borrowerMaritalStatusCode }
                    // The matched marital status is kept in selectedMaritalStatus and is null when no
                    // entry has the borrower's code.
                    host.selectedMaritalStatus = marriageStatus

                    host.binding.spouse.selectMarriageStatus.setItem(host.selectedMaritalStatus)
                    val selected = host.selectedMaritalStatus
                    // An unmatched status and code "01" both hide the spouse group; any other
                    // matched code shows it.
                    if (selected == null || selected.code == "01") {
                        host.binding.spouse.layoutMarriageStatusGroup.toGone()
                    } else {
                        host.binding.spouse.layoutMarriageStatusGroup.toVisible()
                    }

                    val spouse = info.spouseInfo
                    if (spouse != null) {
                        // The spouse title is matched on titleCodeTh against the fragment's
                        // titleList.
                        val title = host.titleList.find { it.code == spouse.titleCodeTh }
                        // The matched title is kept in selectedSpouseTitle and is null when
                        // no entry has the spouse's code.
                        host.selectedSpouseTitle = title

                        val spouseBinding = host.binding.spouse
                        spouseBinding.selectTitleName.setItem(host.selectedSpouseTitle)
                        spouseBinding.edtMarriageCitizenId.editText.setText(spouse.cid)
                        spouseBinding.edtMarriageName.editText.setText(spouse.firstNameTh)
                        spouseBinding.edtMarriageLastName.editText.setText(spouse.lastNameTh)

                        val contact = spouse.contactInfo
                        // Contact fields are only written when contactInfo is present; otherwise
                        // they keep whatever text they had.
                        if (contact != null) {
                            spouseBinding.edtMarriageEmail.editText.setText(contact.email)
                            spouseBinding.edtMarriageMobileNo.editText.setText(contact.mobilePhoneNo)
                            spouseBinding.edtMarriageTelno.editText.setText(contact.homePhoneNo)
                        }

                        val spouseOccupation = spouse.occupationInfo
                        if (spouseOccupation != null) {
                            val occupationView = spouseBinding.cvMarriageOccupation
                            occupationView.bindInfo(spouseOccupation)
                        }

                        // One fieldCorrection value sets the validation mode of all three identity
                        // fields, and a negative value also disables the marital status selector.
                        spouseBinding.edtMarriageCitizenId.applyValidationMode(spouse.fieldCorrection)
                        spouseBinding.edtMarriageName.applyValidationMode(spouse.fieldCorrection)
                        spouseBinding.edtMarriageLastName.applyValidationMode(spouse.fieldCorrection)
                        if (spouse.fieldCorrection < 0) {
                            spouseBinding.selectMarriageStatus.toDisable()
                        }
                    }
                }
                // Reached on every Success, including when borrowerInfo is null.
                host.binding.loading.toGone()
            }
            is Resource.Error -> {
                host.binding.loading.toGone()
                val error = state.throwable.toError()
                // A missing description becomes an empty string, and confirming the alert runs
                // LoanSubmitPersonalAlertAction.
                host.showAlert(error.resultCode, error.description ?: "", onConfirm = LoanSubmitPersonalAlertAction)
            }
            else -> { /* no-op */ }
        }
    }
}
