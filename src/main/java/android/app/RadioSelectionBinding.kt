/*
 * Wraps the inflated radio_selection row. The private constructor leaves inflate() as the only way
 * to build one, and the button is looked up once, at construction.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdenia.dsl.core.platform.widget.DslRadioButton
import th.or.studentloan.app.R

/** A list row holding one radio choice (layout radio_selection). */
class RadioSelectionBinding private constructor(val root: View) {
    /**
     * A missing id fails here, when the binding is built, rather than on first use.
     */
    val radioButton: DslRadioButton = root.findViewById(R.id.radioButton)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            RadioSelectionBinding(inflater.inflate(R.layout.radio_selection, parent, attach))
    }
}
