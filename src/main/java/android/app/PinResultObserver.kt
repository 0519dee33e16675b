/*
 * Handles each PIN-check Resource for a PinDialogFragment, working directly on its binding,
 * listener and L0. Loading shows a loading indicator. Success hides it, calls L0 and passes the
 * OTP result to the listener. Errors hide it and then branch on the result code. One code locks
 * the account, and any other code clears the PIN field, shows a notify sheet and reopens the
 * keyboard.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.showNotifySheet
import com.valdenia.dsl.core.extension.toError

import th.or.studentloan.app.R

class PinResultObserver(
    val fragment: PinDialogFragment
) : xg<Resource<Any?>> {

    /**
     * The when has no null branch, so a null resource leaves the UI unchanged.
     */
    override fun a(resource: Resource<Any?>?) {
        when (resource) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.L0()
                // The cast requires the Success data to be an OtpResponse, or it throws. If the
                // listener is null, the callback is skipped, but L0 has already run.
                fragment.listener?.onPinSuccess((resource.data as OtpResponse).result)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                // toError turns the throwable into an object with the resultCode and description
                // used below.
                val error = resource.throwable.toError()
                when {
                    // Matching is by exact string. This branch leaves the PIN field and keyboard
                    // as they are.
                    error.resultCode == "401-RMS-AU10502" -> {
                        fragment.L0()
                        fragment.listener?.onAccountLocked()
                    }
                    // This code shows the app's own pin_invalid text rather than the server
                    // description.
                    error.resultCode == "401-RMS-AU20501" -> {
                        // The PIN is cleared before the sheet is shown and the keyboard reopened,
                        // so the next entry starts empty.
                        fragment.binding.pinView.setText("")
                        fragment.binding.layoutNotify.showNotifySheet(
                            fragment.getString(R.string.pin_invalid),
                            errorCode = error.resultCode
                        )
                        fragment.binding.pinView.showKeyboard()
                    }
                    else -> {
                        // Any other code shows the server-supplied description, again with the
                        // result code attached.
                        fragment.binding.pinView.setText("")
                        fragment.binding.layoutNotify.showNotifySheet(
                            error.description,
                            errorCode = error.resultCode
                        )
                        fragment.binding.pinView.showKeyboard()
                    }
                }
            }
        }
    }
}
