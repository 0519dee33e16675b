/*
 * Turns each state of a submenu list result into UI work on the track-debt fragment: a loading
 * indicator, two filled lists, or an alert. On success it keeps the received list at class level,
 * then creates a grid adapter over the fragment's duties and a level adapter over its duty grid
 * items, storing each on the fragment before binding it to its recycler view and filling it.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.internal.internaltrackdebt.InternalTrackDebtFragment

class InternalTrackDebtObserver(private val fragment: InternalTrackDebtFragment) : xg<Resource<List<SubMenu2>>> {
    override fun a(value: Resource<List<SubMenu2>>) {
        when (value) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                value.data.size.toString()
                InternalTrackDebtFragment.defaultItems = value.data
                // Read once here, so click lookups index this list even if the fragment property
                // is later reassigned.
                val allDuties = fragment.allDuties
                fragment.internalTrackDebtGridAdapter = InternalTrackDebtAdapter(onClickItem = { position ->
                    allDuties[position]
                })
                fragment.binding.gridRecycler.adapter = fragment.internalTrackDebtGridAdapter
                fragment.internalTrackDebtGridAdapter.setItems(fragment.allDuties)
                fragment.binding.gridRecycler.isNestedScrollingEnabled = false

                val dutyGridItems = fragment.dutyGridItems
                fragment.internalTrackDebtLevel1Adapter = InternalTrackDebtAdapter2(onClickItem = { position ->
                    dutyGridItems[position]
                })
                fragment.binding.levelRecycler.adapter = fragment.internalTrackDebtLevel1Adapter
                fragment.internalTrackDebtLevel1Adapter.setItems(fragment.dutyGridItems)
                fragment.binding.levelRecycler.isNestedScrollingEnabled = false
            }

            is Resource.Error -> {
                fragment.dismissLoading()
                // The error's result code and description fill the alert, whose trailing callback
                // is empty.
                val apiError = value.throwable.toError()
                fragment.showAlert(
                    code = apiError.resultCode,
                    message = apiError.description
                ) {}
            }
        }
    }
}
