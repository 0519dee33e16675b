/*
 * Mirrors a Resource state on the detail fragment's loading view: shown while loading, hidden on
 * success or error. On error it also shows an alert built from the throwable's result code and
 * description. The alert's confirm action is a DetailSubmitCallback for the fragment.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDetailFragment

class DetailStateObserver(private val fragment: LoanSubmitDetailFragment) : xg<Any?> {
    override fun a(state: Any?): Unit {
        // A null or non-Resource value throws on this cast, and any other Resource subtype is
        // ignored.
        val resource = state as Resource<*>
        when (resource) {
            is Resource.Loading -> {
                val loading = fragment.binding.loading
                loading.toVisible()
                return
            }
            is Resource.Success<*> -> {
                val loading = fragment.binding.loading
                loading.toGone()
                return
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                val e = resource.throwable.toError()
                val resultCode = e.resultCode
                val description = e.desc
                val callback = DetailSubmitCallback(fragment)
                fragment.showAlert(resultCode, description, onConfirm = callback)
                return
            }
            else -> {
                return
            }
        }
    }
}
