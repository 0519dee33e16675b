/*
 * Handles pull-to-refresh on the account history list: it resets the offset filter to "1", puts
 * the selected year back to its fixed label, hides the year filter button and reloads through the
 * fragment.
 */
package android.app

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.accounthistory.AccountHistoryFragment

class AccountHistoryRefreshListener(
	val fragment: AccountHistoryFragment) : SwipeRefreshLayout.OnRefreshListener {
	override fun onRefresh() {
		fragment.filters["offset"] = "1"
		fragment.selectedYear = "แสดงทุกปี"
		fragment.binding
			.textSelectedYear
			.text = fragment.selectedYear
		fragment.hasLoaded = true
		fragment.binding.buttonFilterByYear
			.toGone()
		fragment.loadAccountHistory()
	}
}
