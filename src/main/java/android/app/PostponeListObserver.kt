/*
 * Shows postpone request history on success: it makes the empty view visible when
 * postponeHistories is empty, hides it otherwise, and passes the list to the owner's adapter.
 * Loading and Error leave the screen unchanged.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

class PostponeListObserver(private val owner: RequestHistoryFragment2) :
    Observer<Resource<RequestHistory>> {
    override fun onChanged(it: Resource<RequestHistory>) {
        when (it) {
            is Resource.Loading -> {
            }
            is Resource.Success<RequestHistory> -> {
                if (it.data.postponeHistories.isEmpty()) {
                    owner.binding.empty.toVisible()
                } else {
                    owner.binding.empty.toGone()
                }
                owner.postponeAdapter.setItems(it.data.postponeHistories)
            }
            is Resource.Error -> {
            }
        }
    }
}
