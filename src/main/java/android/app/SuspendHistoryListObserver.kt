/*
 * Refreshes the suspension history list on a successful result. The empty view is shown only when
 * the list is empty, and the adapter receives the items either way. Loading and error states
 * change nothing.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

class SuspendHistoryListObserver(val fragment: SuspensionHistoryFragment) :
    Observer<Resource<Any>> {

    override fun onChanged(new: Resource<Any>) {
        when (new) {
            is Resource.Success -> {
                // Success data must be a RequestHistory, or this cast throws.
                val history = new.data as RequestHistory
                if (history.suspensionHistories.isEmpty()) {
                    fragment.binding.empty.toVisible()
                } else {
                    fragment.binding.empty.toGone()
                }
                // An empty list is also passed, so the adapter receives every successful result.
                fragment.suspendHistoryAdapter.setItems(history.suspensionHistories)
            }
            else -> {}
        }

    }
}
