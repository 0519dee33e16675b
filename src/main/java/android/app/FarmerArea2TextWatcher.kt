package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.core.platform.widget.DslOccupation

/** Watches the second farm area (ngan) field of a [DslOccupation]: each edit refreshes the all-zero area error and tells the section that its content changed. */
class FarmerArea2TextWatcher(private val section: DslOccupation) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        DslOccupation.updateErrorArea(section)
        section.onSelectionChanged()
    }
}
