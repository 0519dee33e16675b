package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

/**
 * Fills the address form from the borrower's registered address, and shows the loader or an alert.
 */
class LoanSubmitAddressObserver3(val fragment: LoanSubmitAddressFragment) : xg<Resource<*>> {
    override fun a(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                val binding = fragment.binding
                val loading = binding.loading
                loading.toVisible()
            }
            is Resource.Success<*> -> {
                // The cast assumes every success carries a BorrowerRegisterInfo.
                val info = resource.data as BorrowerRegisterInfo
                val binding = fragment.binding
                val addressBinding = binding.layoutAddress.addressBinding
                with(addressBinding) {
                    addressNo.setText(info.addressNo)
                    // Optional address parts show "-" when null, while addressNo and the area
                    // names are set as given.
                    building.setText(info.building ?: "-")
                    buildingFloor.setText(info.buildingFloor ?: "-")
                    buildingRoom.setText(info.buildingRoom ?: "-")
                    village.setText(info.village ?: "-")
                    moo.setText(info.moo ?: "-")
                    alley.setText(info.alley ?: "-")
                    soi.setText(info.soi ?: "-")
                    road.setText(info.road ?: "-")
                    subDistrict.setText(info.subDistrictName)
                    district.setText(info.districtName)
                    province.setText(info.provinceName)
                    // Several postcodes: let the user pick one instead of showing a fixed value
                    if (info.postcodes.size > 1) {
                        // The fixed postcode text gives way to the selection layout, which is
                        // backed by postalCodeList.
                        textView135.toGone()
                        tvPostalCode.toGone()
                        tvPostalCodeLabel.toVisible()
                        layoutSelectPostalCode.toVisible()
                        fragment.postalCodeList = info.postcodes
                    } else {
                        // A single postcode is shown and stored directly. An empty postcodes list
                        // throws IndexOutOfBoundsException here.
                        tvPostalCode.setText(info.postcodes[0])
                        fragment.postalCode = info.postcodes[0]
                    }
                }
            }
            is Resource.Error -> {
                val binding = fragment.binding
                val loading = binding.loading
                // The loader is hidden before the alert, and the alert's actions go to
                // LoanSubmitAddressHandler.
                loading.toGone()
                val e = resource.throwable.toError()
                fragment.showAlert(e.resultCode, e.getDescription(), handler = LoanSubmitAddressHandler(fragment))
            }
        }
    }
}
