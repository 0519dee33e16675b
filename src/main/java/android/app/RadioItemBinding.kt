/*
 * Binds a layout whose root is itself the RadioButton, so root and radioButton are the same view.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import th.or.studentloan.app.R

/** One choice of a radio list (layout item_radio_option): the radio button itself. */
class RadioItemBinding(val root: RadioButton, val radioButton: RadioButton) : mn {
    override fun a(): View = root

    companion object {
        /**
         * Lets Java callers write RadioItemBinding.inflate(...) without going through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): RadioItemBinding {
            // The cast throws ClassCastException if the returned view is not a RadioButton.
            val view = inflater.inflate(R.layout.item_radio_option, parent, attach) as RadioButton
            return RadioItemBinding(view, view)
        }
    }
}
