/*
 * Reacts to adjustment history results by toggling fragment views and filling the history adapter.
 * Loading makes binding.c.b visible, and success or error hides it again. A success with a
 * non-empty list passes the adjustment reasons to the activity view model and the adapter, then
 * sets the list. An empty or null list instead shows binding.b.root. An error becomes an alert
 * whose confirm action is AdjustmentHistoryStringLambda.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.adjustmenthistory.AdjustmentHistoryFragment

class AdjustmentHistoryObserver(val fragment: AdjustmentHistoryFragment) :
    Observer {
    override fun onChanged(data: Any?) {
        when (data) {
            is Resource.Loading<*> -> {
                fragment.binding.c.b.toVisible()
            }

            is Resource.Success<*> -> {
                fragment.binding.c.b.toGone()
                // The result is cast to AdjustmentHistory; any other data type throws here.
                val listAdjustment = (data.data as AdjustmentHistory).listAdjustment
                // Null and empty lists both take the else branch, which leaves the adapter's
                // current items in place.
                if (!listAdjustment.isNullOrEmpty()) {
                    fragment.activityViewModel.apply {
                        (data.data as AdjustmentHistory).adjustmentReason.also {
                            items.setValue(it)
                            fragment.historyAdapter.items = it
                        }
                    }
                    fragment.historyAdapter.setItems(listAdjustment)
                    // Hides the empty-state root only when there is data to show.
                    fragment.binding.b.root.toGone()
                } else {
                    fragment.binding.b.root.toVisible()
                }
            }
            is Resource.Error -> {
                fragment.binding.c.b.toGone()
                // toError turns the throwable into the result code and description shown in the
                // alert.
                val error = data.throwable.toError()
                fragment.showAlert(
                    error.resultCode,
                    error.desc,
                    onConfirm = AdjustmentHistoryStringLambda(fragment)
                )
            }
        }
    }

}
