/*
 * Handles each state of the duty-count load: loading shows the spinner; success stores the list on
 * the fragment's companion and builds both grids; an error hides the spinner and shows an alert
 * with the error's code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.internal.internaltrackdebt.InternalTrackDebtFragment

/**
 * The task counts of the chosen role: kept on the fragment's companion (the rows read them by
 * menu code), then the duties are listed with their counts.
 */
class ay3(private val fragment: InternalTrackDebtFragment) : xg<zu2<List<vx2>>> {
    override fun a(t: zu2<List<vx2>>) {
        when (t) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                // The companion is set before any adapter is made, so anything reading
                // defaultItems while the grids bind sees this load's list.
                InternalTrackDebtFragment.defaultItems = t.data
                // toList copies allDuties, so later changes to that list leave these rows as they
                // are.
                val rows = fragment.allDuties.toList()
                // A new grid adapter is made on each success and stored on the fragment, because
                // the next lines reach it through that field.
                fragment.gridAdapter = my3(EmptyItemConsumer(fragment.allDuties))
                fragment.binding.recyclerViewGrid.adapter = fragment.gridAdapter
                fragment.gridAdapter.setItems(rows)
                // Turning off nested scrolling lets the grid move with its parent instead of
                // scrolling on its own.
                fragment.binding.recyclerViewGrid.isNestedScrollingEnabled = false
                fragment.dutyAdapter = ly3(fragment.dutyGridItems.toList())
                fragment.binding.recyclerView.adapter = fragment.dutyAdapter
                fragment.binding.recyclerView.isNestedScrollingEnabled = false
            }
            is Resource.Error -> {
                // The spinner is hidden first so it does not stay up behind the alert.
                fragment.dismissLoading()
                val error = t.throwable.toError()
                fragment.showAlert(code = error.resultCode, message = error.desc) { }
            }
        }
    }
}
