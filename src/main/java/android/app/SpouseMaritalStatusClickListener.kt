package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment
import th.or.studentloan.app.R

/**
 * The personal step's marital-status select: picks from the fragment's marital statuses; the
 * spouse's details show for any status but single ("01").
 */
class SpouseMaritalStatusClickListener(private val fragment: LoanSubmitPersonalFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showCommonBottomSheet(R.string.please_select, fragment.maritalList, fragment.selectedMaritalStatus) {
            fragment.selectedMaritalStatus = it
            fragment.binding.spouse.selectMarriageStatus.setItem(it)
            fragment.binding.spouse.layoutMarriageStatusGroup.toVisibleOrGone(it.code != "01")
        }
    }
}
