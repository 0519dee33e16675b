/*
 * Drives the current-PIN step from a resource state. Loading shows the loading indicator, and both
 * success and error dismiss it first. Success calls e1 with nextToCreatePin. An error either
 * routes to nextToPinMaxAttempt, or clears D1().f, shows a notice and reopens the keyboard so the
 * PIN can be entered again.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.showNotify
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.changepin.ChangePinCurrentPinFragment

import th.or.studentloan.app.R

class ChangePinCurrentPinObserver(val fragment: ChangePinCurrentPinFragment) : Observer {

    override fun onStateChanged(t: Any?) {
        when (t) {
            is Resource.Loading<*> -> {
                fragment.showLoading()
            }
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                fragment.e1(R.id.nextToCreatePin)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = t.throwable.toError()
                // Code 401-RMS-AU10502 hides the keyboard and goes to nextToPinMaxAttempt without
                // any message. Code 401-RMS-AU20501 shows the local pin_invalid text instead of
                // the server description. Any other code shows error.desc.
                when (error.resultCode) {
                    "401-RMS-AU10502" -> {
                        with(fragment.D1().f) {
                            hideKeyboard()
                            fragment.e1(R.id.nextToPinMaxAttempt)
                        }
                    }
                    "401-RMS-AU20501" -> {
                        // D1().f is cleared before the notice and the keyboard is reopened after
                        // it, so a fresh PIN can be typed straight away.
                        fragment.D1().f.setText("")
                        val message = fragment.getString(R.string.pin_invalid)
                        fragment.showNotify(
                            message = message,
                            code = error.resultCode
                        )
                        with(fragment.D1().f) {
                            showKeyboard()
                        }
                    }
                    else -> {
                        fragment.D1().f.setText("")
                        fragment.showNotify(
                            message = error.desc,
                            code = error.resultCode
                        )
                        with(fragment.D1().f) {
                            showKeyboard()
                        }
                    }
                }
            }
        }
    }
}
