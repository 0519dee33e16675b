package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

/**
 * Applied when a parent status is picked. Code "99" clears the cause label; any other code shows
 * the cause prompt and empties the input.
 */
class LoanSubmitStatusHandler(private val fragment: LoanSubmitParentFragment) : (MasterDataItem) -> Unit {
    override fun invoke(item: MasterDataItem) {
        if (item.code == "99") {
            fragment.binding.layoutParentStatus.textStatusCause.clearText()
        } else {
            fragment.binding.layoutParentStatus.textStatusCause.setText(fragment.D().getString(R.string.loan_submit_parent_status_cause_insert))
            fragment.binding.layoutParentStatus.inputStatusCause.setInputText("")
        }
        fragment.motherCardType = item
        fragment.binding.layoutParentStatus.dropdownParentStatus.setSelectedItem(item)
    }
}
