/*
 * Holds the province picker's views: one DslSelect per address level, each paired with a
 * DslTextView label inside layoutProvince. Every view comes in through the constructor.
 */
package android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView

/** The views of custom_view_province: the province, district, sub-district and postal-code selects with their labels. */
class CustomViewProvinceBinding(
    val root: ConstraintLayout,
    val layoutProvince: ConstraintLayout,
    val layoutSelectDistrict: DslSelect,
    val layoutSelectPostalCode: DslSelect,
    val layoutSelectProvince: DslSelect,
    val layoutSelectSubDistrict: DslSelect,
    val tvDistrictLabel: DslTextView,
    val tvPostalCodeLabel: DslTextView,
    val tvProvinceLabel: DslTextView,
    val tvSubDistrictLabel: DslTextView
) : mn {
    /**
     * Returns the outer root, not the inner layoutProvince.
     */
    override fun a(): View = root
}
