package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressClickListener3(
  private val fragment: LoanSubmitAddressFragment,
) : View.OnClickListener {
  override fun onClick(view: View) {
    //region Set Current Address
    val binding = fragment.binding
    // Both radio buttons are set explicitly so only the other-address option stays checked.
    binding.residence.d.setChecked(true)
    binding.residence.e.setChecked(false)
    binding.residence.layoutEditCurrentAddressInfo.toVisible()
    binding.work.radioButtonWorkCurrentAddress.toVisible()
    binding.delivery.radioButtonDeliveryCurrentAddress.toVisible()
    //endregion Set Current Address
    fragment.updateNextButton()
  }
}
