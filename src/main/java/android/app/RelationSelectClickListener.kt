/*
 * Click handler that opens the shared bottom sheet for choosing the borrower relation. It passes
 * the fragment's options and current representative relation, and LoanSubmitResultHandler receives
 * the choice.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

class RelationSelectClickListener(
    private val fragment: LoanSubmitParentFragment
) : View.OnClickListener {
    override fun onClick(view: View) = with(fragment) {
        showCommonBottomSheet(
            R.string.loan_submit_selection_relation,
            borrowerRelationOptions,
            representativeRelation,
            onSelected = LoanSubmitResultHandler(fragment)
        )
    }
}
