package android.app

import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.core.extension.showNotify
import th.or.studentloan.app.R

/** What the PIN screens do with an entry: z0() takes a full one on, s() refuses a confirmation that differs. */
object tu4 {
    /** Six digits go on to [onNext], through the warning about an easy-to-guess PIN; fewer wait for more. */
    fun z0(fragment: PinEntryFragment, pin: String, onNext: (String) -> Unit) {
        if (pin.length == 6) fragment.verifyPin(pin, onNext)
    }

    /** The confirmation differs from the first entry: the user is told and types it again. */
    fun s(fragment: PinEntryFragment) {
        fragment.binding.pinView.setText("")
        fragment.showNotify(fragment.getString(R.string.pin_not_match))
        fragment.binding.pinView.showKeyboard()
    }
}
