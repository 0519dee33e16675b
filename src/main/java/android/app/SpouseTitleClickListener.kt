/*
 * Opens a bottom sheet of the fragment's titles, handing it the current spouse title, and stores
 * each pick on the fragment and on the spouse section's select.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment
import th.or.studentloan.app.R

/** The personal step's spouse-title select: picks from the fragment's titles. */
class SpouseTitleClickListener(private val fragment: LoanSubmitPersonalFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showCommonBottomSheet(R.string.please_select, fragment.titleList, fragment.selectedSpouseTitle) {
            // Stored first, so the sheet is handed this pick the next time it opens.
            fragment.selectedSpouseTitle = it
            fragment.binding.spouse.selectTitleName.setItem(it)
        }
    }
}
