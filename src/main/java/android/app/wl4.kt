package android.app

import com.valdenia.dsl.core.platform.widget.DslProvince
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

/** The work address's district picker: the choice checks Next again (SubmitAddressEventHandler). */
class wl4(
    private val fragment: LoanSubmitAddressFragment,
    private val province: DslProvince
) : () -> Unit {
    override fun invoke() = fragment.showDistrictPicker(province, SubmitAddressEventHandler(fragment))
}
