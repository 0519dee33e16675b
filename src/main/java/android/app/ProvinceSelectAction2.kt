/*
 * A no-argument action that opens the address screen's province picker for the given province,
 * passing RefreshAddressLambda as the follow-up.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslProvince
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class ProvinceSelectAction2(
    val fragment: LoanSubmitAddressFragment,
    val province: DslProvince
) : () -> kotlin.Unit {
    override fun invoke() {
        fragment.showProvincePicker(province, RefreshAddressLambda(fragment))
    }
}
