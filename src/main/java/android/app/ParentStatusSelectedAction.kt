/*
 * Reacts to a parent status choice by updating the cause field, storing the choice in
 * fatherCardType and marking it selected in the status selector.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

class ParentStatusSelectedAction(
    private val fragment: LoanSubmitParentFragment
) : (MasterDataInfo) -> Unit {
    override fun invoke(parentStatus: MasterDataInfo) {
        // Any code other than "99" fills causeText with the insert prompt and empties causeInput;
        // "99" resets causeText instead.
        val banked = parentStatus.code == "99"

        fragment.binding.statusSection.apply {
            if (!banked) {
                causeText.setText(fragment.requireContext().getString(R.string.loan_submit_parent_status_cause_insert))
                causeInput.setInputText("")
            } else {
                causeText.reset()
            }
        }
        fragment.fatherCardType = parentStatus

        fragment.binding.statusSection.statusSelector.setSelectedItem(parentStatus)
    }
}
