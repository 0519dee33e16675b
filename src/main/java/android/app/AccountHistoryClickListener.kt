/*
 * Builds the options for a year picker when the account-history control is clicked. It links the
 * sheet's year-selection callback back to the fragment and carries over the current selection. It
 * then fills the year options and calls Q0 with the fragment's q() once every field is set.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toDisplayYearBe
import com.valdenia.dsl.presentation.accounthistory.AccountHistoryFragment
import java.util.ArrayList

class AccountHistoryClickListener(private val fragment: AccountHistoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val sheet = ListPickerSheet()
        sheet.onYearSelected = AccountHistoryYearCallback(fragment)
        sheet.selectedYear = fragment.selectedYear
        // First entry shows all years, followed by each year in Buddhist era
        val list = ArrayList<String>()
        list.add("\u0e41\u0e2a\u0e14\u0e07\u0e17\u0e38\u0e01\u0e1b\u0e35")
        // Years keep the order of fragment.yearList, so picker entry n matches yearList[n-1]
        // because of the leading fixed entry.
        for (year in fragment.yearList) {
            list.add(year.toDisplayYearBe())
        }
        sheet.years = list
        sheet.Q0(fragment.q(), null)
    }
}
