/*
 * Applies a chosen mother-status item to LoanSubmitParentFragment's form, then stores it as
 * motherCardType and shows it in the status selector.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

class LoanSubmitStatusHandler(private val fragment: LoanSubmitParentFragment) : (MasterDataInfo) -> Unit {
    override fun invoke(item: MasterDataInfo) {
        // Code "99" clears the cause label text; any other code sets the label to the cause-insert
        // prompt and empties the remark field.
        if (item.code == "99") {
            fragment.binding.mother.etStatusUnKnowInsertLabel.text = ""
        } else {
            fragment.binding.mother.etStatusUnKnowInsertLabel.setText(fragment.requireContext().getString(R.string.loan_submit_parent_status_cause_insert))
            fragment.binding.mother.etStatusUnKnowRemark.editText.setText("")
        }
        fragment.motherCardType = item
        fragment.binding.mother.selectStatusUnKnow.setItem(item)
    }
}
