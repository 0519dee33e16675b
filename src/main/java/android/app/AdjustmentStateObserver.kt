/*
 * Drives AdjustmentDetailFragment from a resource state. Loading shows the loading indicator, and
 * Success dismisses it and goes back. Error dismisses it and shows an alert with the error's
 * result code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.adjustment.AdjustmentDetailFragment

class AdjustmentStateObserver(val fragment: AdjustmentDetailFragment) : xg<Any> {
    override fun a(booleanResource: Any) {
        with(fragment) {
            // A value that is none of the three Resource cases is ignored, and the Success payload
            // is never read.
            when (booleanResource) {
                is Resource.Loading<*> -> {
                    showLoading()
                }
                is Resource.Success<*> -> {
                    dismissLoading()
                    goBack()
                }
                is Resource.Error -> {
                    dismissLoading()
                    val error = booleanResource.throwable.toError()
                    showAlert(
                        code = error.resultCode,
                        message = error.desc,
                        onConfirm = {}
                    )
                }
            }
        }
    }
}
