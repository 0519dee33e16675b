package android.app

import android.view.View
import com.valdenia.dsl.core.platform.widget.DslProvince
import com.valdenia.dsl.core.platform.widget.DslRadioButton
import com.valdenia.dsl.core.platform.widget.DslSelect
import th.or.studentloan.app.R

/* What the guarantor step's form reads on the app's widgets under other names. */

/** Whether a radio card is checked (DslRadioButton's checked and setChecked). */
var DslRadioButton.isChecked: Boolean
    get() = checked
    set(value) = setChecked(value)

/** The province selector's four selects, as the guarantor step locks them. */
class ProvinceSelects(val province: DslSelect, val district: DslSelect, val subDistrict: DslSelect, val postalCode: DslSelect)

/** The selects of this province selector (its own binding is private to it). */
val DslProvince.binding: ProvinceSelects
    get() {
        fun find(id: Int): DslSelect = findViewById<View>(id) as DslSelect
        return ProvinceSelects(
            find(R.id.layoutSelectProvince), find(R.id.layoutSelectDistrict),
            find(R.id.layoutSelectSubDistrict), find(R.id.layoutSelectPostalCode)
        )
    }
