/*
 * On click, opens a common bottom sheet titled with the parent status selection string. It lists
 * the fragment's unknownStatusCauses, passes motherCardType, and routes the chosen item to
 * ParentStatusSelectionCallback.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

class ParentStatusClickListener(
    private val fragment: LoanSubmitParentFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.showCommonBottomSheet(
            R.string.loan_submit_selection_parent_status,
            fragment.unknownStatusCauses,
            fragment.motherCardType,
            onSelected = ParentStatusSelectionCallback(fragment)
        )
    }
}
