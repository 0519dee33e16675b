/*
 * When run, focuses the fragment's PIN view and then shows the keyboard for it.
 */
package android.app

import com.valdenia.dsl.core.extension.showKeyboard

internal class PinViewKeyboardCallback(
    private val fragment: PinEntryFragment,
) : Action2 {
    override fun run() {
        fragment.binding.pinView.requestFocus()
        fragment.binding.pinView.showKeyboard()
    }
}
