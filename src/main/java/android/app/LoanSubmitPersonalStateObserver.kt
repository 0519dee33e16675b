package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment

/**
 * Fills the personal-info form from a loaded loan application and toggles the loading indicator
 * for each state.
 */
internal class LoanSubmitPersonalStateObserver(
    private val fragment: LoanSubmitPersonalFragment
) : Observer<Resource<LoanAppInfo>> {

    override fun onViewStateChanged(state: Resource<LoanAppInfo>?) {
        val host = this.fragment
        when (state) {
            is Resource.Loading -> host.binding.loading.toVisible()
            is Resource.Success -> {
                // The cast throws if the Success state carries null data.
                val loanAppInfo = state.data as LoanAppInfo
                val info = loanAppInfo.borrowerInfo
                if (info != null) {
                    host.binding.amountSection.editAmount.binding.editText.setText(info.amount.toString())
                    // Every question is overwritten, so a question with no matching questionCode
                    // gets a null selfAnswer instead of keeping an earlier value.
                    for (answer in host.questionAnswerList) {
                        val matched = info.prohibition?.questionAnswers
                            ?.firstOrNull { it.questionCode == answer.questionCode }
                        answer.selfAnswer = matched?.selfAnswer
                    }
                    val adapter = host.qualificationAdapter
                    val answers = info.prohibition?.questionAnswers ?: emptyList()
                    // The adapter gets the whole answer list, or an empty one when there is no
                    // prohibition, so a full refresh follows.
                    adapter.answers = answers
                    host.qualificationAdapter.notifyDataSetChanged()

                    val occupationInfo = info.occupationInfo
                    if (occupationInfo != null) {
                        host.binding.occupation.occupationView.bind(occupationInfo)
                    }
                    val marriageStatus = host.marriageStatusList.find { it.code == info.maritalStatusCode }
                    // The matched marital status is kept in selectedOccupation and is null when no
                    // entry has the borrower's code.
                    host.selectedOccupation = marriageStatus

                    host.binding.spouse.selectMarriageStatus.setItem(host.selectedOccupation)
                    val selected = host.selectedOccupation
                    // A missing status and code "01" both hide the spouse group; any other status
                    // shows it.
                    if (selected == null || selected.code == "01") {
                        host.binding.spouse.layoutMarriageStatusGroup.toGone()
                    } else {
                        host.binding.spouse.layoutMarriageStatusGroup.toVisible()
                    }

                    val spouse = info.spouseDetail
                    if (spouse != null) {
                        val title = host.titleNameList.find { it.code == spouse.titleCodeTh }
                        // The matched title is kept in selectedSpouseOccupation and is null when
                        // no entry has the spouse's code.
                        host.selectedSpouseOccupation = title

                        val spouseBinding = host.binding.spouse
                        spouseBinding.selectTitleName.setItem(host.selectedSpouseOccupation)
                        spouseBinding.inputCid.editText.setText(spouse.cid)
                        spouseBinding.inputFirstName.editText.setText(spouse.firstNameTh)
                        spouseBinding.inputLastName.editText.setText(spouse.lastNameTh)

                        val contact = spouse.contactInfo
                        if (contact != null) {
                            spouseBinding.inputEmail.editText.setText(contact.email)
                            spouseBinding.inputMobilePhone.editText.setText(contact.mobilePhoneNo)
                            spouseBinding.inputHomePhone.editText.setText(contact.homePhoneNo)
                        }

                        val spouseOccupation = spouse.occupationInfo
                        if (spouseOccupation != null) {
                            val occupationView = spouseBinding.occupationView
                            occupationView.bind(spouseOccupation)
                        }

                        // The same fieldCorrection value goes to all three inputs, and a negative
                        // value also locks the marriage-status selector.
                        spouseBinding.inputCid.applyFieldCorrection(spouse.fieldCorrection)
                        spouseBinding.inputFirstName.applyFieldCorrection(spouse.fieldCorrection)
                        spouseBinding.inputLastName.applyFieldCorrection(spouse.fieldCorrection)
                        if (spouse.fieldCorrection < 0) {
                            spouseBinding.selectMarriageStatus.toDisable()
                        }
                    }
                }
                // Loading is hidden on success even when borrowerInfo is null and nothing was
                // filled.
                host.binding.loading.toGone()
            }
            is Resource.Error -> {
                host.binding.loading.toGone()
                val error = state.throwable.toError()
                host.showAlert(error.resultCode, error.description, onConfirm = LoanSubmitPersonalAlertAction)
            }
            else -> { /* no-op */ }
        }
    }
}
