/*
 * Shows the keyboard for the fragment's pin view and clears its text; any exception is printed and
 * swallowed.
 */
package android.app

import com.valdenia.dsl.core.extension.showKeyboard

class PinKeyboardRunnable(
    @JvmField val pinFragment: PinEntryFragment,
) : Runnable {
    override fun run() {
        try {
            pinFragment.binding.pinView.showKeyboard()
            pinFragment.binding.pinView.setText("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
