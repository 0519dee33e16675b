/*
 * When invoked, opens the fragment's subdistrict picker for the captured province, passing a
 * LoanSubmitAddressCallback3 built on the same fragment.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslProvince
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class ProvinceSelectLambda2(
    val fragment: LoanSubmitAddressFragment,
    val province: DslProvince
) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            showSubdistrictPicker(province, LoanSubmitAddressCallback3(fragment))
        }
    }
}
