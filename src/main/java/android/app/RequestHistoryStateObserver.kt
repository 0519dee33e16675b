/*
 * Switches the request-history screen between three views from a Resource state: tabs on success,
 * a loading indicator while loading, and a retry control on error, with the other two hidden each
 * time.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.requesthistory.RequestHistoryFragment

class RequestHistoryStateObserver(
    private val fragment: RequestHistoryFragment
) : xg<Any?> {
    override fun a(state: Any?) {
        // A non-null state that is not a Resource makes this cast throw.
        val stateM = state as Resource<*>?
        when (stateM) {
            is Resource.Loading -> {
                fragment.binding.tabs.toGone()
                fragment.binding.loading.toVisible()
                fragment.binding.retry.toGone()
            }
            is Resource.Success -> {
                fragment.binding.tabs.toVisible()
                fragment.binding.loading.toGone()
                fragment.binding.retry.toGone()
            }
            is Resource.Error -> {
                fragment.binding.tabs.toGone()
                fragment.binding.loading.toGone()
                fragment.binding.retry.toVisible()
            }
            // A null state leaves the visibility as it was.
            null -> {}
        }
    }
}
