/*
 * Handles the states of the postpone detail request. Loading shows the loader. Success and error
 * both hide it first. Then success finishes the activity, and an error shows an alert with its
 * result code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.*
import com.valdenia.dsl.presentation.requestpostpone.PostponeDetailFragment

class PostponeDetailObserver(private val fragment: PostponeDetailFragment) : xg<Resource<Unit>> {
    override fun a(data: Resource<Unit>) {
        when (data) {
            is Resource.Loading<*> -> fragment.showLoading()
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // Success closes the whole activity.
                fragment.finishActivity()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = data.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc, onConfirm = {})
            }
        }
    }
}
