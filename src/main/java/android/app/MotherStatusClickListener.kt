package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

/** The mother's status select: the parents' statuses with her current one; the pick goes to bindMotherStatus. */
class MotherStatusClickListener(private val fragment: LoanSubmitParentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showCommonBottomSheet(
            R.string.loan_submit_selection_parent_status,
            fragment.humanStatusOptions,
            fragment.motherStatus,
            onSelected = { fragment.bindMotherStatus(it) }
        )
    }
}
