package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

/**
 * The father's unknown-status cause select (status 99): the causes with his current one; the pick
 * is kept as fatherCardType and shown in the select.
 */
class FatherUnknownCauseClickListener(private val fragment: LoanSubmitParentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showCommonBottomSheet(
            R.string.loan_submit_selection_parent_unknown_cause,
            fragment.unknownStatusCauses,
            fragment.fatherCardType,
            onSelected = {
                fragment.fatherCardType = it
                fragment.binding.father.selectStatusUnKnow.setItem(it)
            }
        )
    }
}
