package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import th.or.studentloan.app.R

/** One option of a radio list (layout item_radio_option). */
class RadioItemBinding(val root: View, val radioButton: RadioButton) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): RadioItemBinding {
            val view = inflater.inflate(R.layout.item_radio_option, parent, attach)
            return RadioItemBinding(view, view.findViewById(R.id.radioButton))
        }
    }
}
