package android.app

import androidx.annotation.LayoutRes
import com.valdenia.dsl.core.platform.widget.DslProvince

/**
 * The profile's address-edit base: yo3 (m1 views, j1 observers, R0 subscriptions, a1 user, X0
 * master data) with the address pickers under their short names: v1 the province, u1 the
 * district, w1 the sub-district, x1 the postal code (BaseFragment's pickers).
 */
abstract class yr3(@LayoutRes layoutId: Int) : yo3(layoutId) {
    fun v1(province: DslProvince, selected: (ProvinceGroup) -> Unit) = showProvincePicker(province, selected)

    fun u1(province: DslProvince, selected: (DistrictInfo) -> Unit) = showDistrictPicker(province, selected)

    fun w1(province: DslProvince, selected: (RegionItem) -> Unit) = showSubdistrictPicker(province, selected)

    fun x1(province: DslProvince, selected: (String) -> Unit) = showPostalCodePicker(province, selected)
}
