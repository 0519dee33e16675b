/*
 * Turns each Resource state of an OTP call into a change on the OtpFragment: a loading indicator
 * while pending, then the result or an error.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError

class LoadingStateObserver(
    private val fragment: OtpFragment
) : xg<Resource<OtpResponse>?> {
    override fun a(value: Resource<OtpResponse>?) {
        // A null value, or any other state, falls through to else and leaves the screen unchanged.
        when (value) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.onOtpSuccess(value.data.result)
            }
            is Resource.Error -> {
                // On error, the fragment handles the error before the loading indicator is
                // dismissed.
                fragment.handleError(value.throwable.toError())
                fragment.dismissLoading()
            }
            else -> return
        }
    }

}
