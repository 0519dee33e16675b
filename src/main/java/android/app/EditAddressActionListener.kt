/*
 * Handles the outcome of the address-edit confirmation. onConfirm turns the form into an
 * UpdateUserAddressRequest and submits it with the action token through updateUserAddressUseCase,
 * and an EditUserInfoObserver on the fragment's view model receives the result.
 * onNavigateToPinMaxAttempt moves to the PIN max-attempt screen. Both branches copy the stored
 * house-register address and work info from a1(), so only the residence differs.
 */
package android.app

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.edituserinfo.EditCurrentAddressInfoFragment
import th.or.studentloan.app.R

class EditAddressActionListener(private val fragment: EditCurrentAddressInfoFragment): AddressActionListener {
    override fun onConfirm(actionToken: String) {
        with(fragment.binding) {
            // The sameAddress checkbox picks the branch and is also sent as
            // residenceAsHouseRegister.
            val isHouseRegisterFlag = sameAddress.checked
            // A missing stored house-register address is sent as an empty AddressInfo, and absent
            // work info stays null.
            val addressParam = if (isHouseRegisterFlag) {
                // When the box is checked, the residence is sent as an empty AddressInfo and
                // residenceAsHouseRegister is true.
                UpdateUserAddressRequest(
                        houseRegisterAddr = (fragment.a1().addresses?.houseRegisterAddr ?: AddressInfo()).toRequest(),
                        residenceAddr = AddressInfo().toRequest(),
                        workInfo = fragment.a1().addresses?.workInfo?.toRequest(),
                        residenceAsHouseRegister = isHouseRegisterFlag
                )
            } else {
                // When the box is unchecked, the residence is read from the form. District,
                // province and sub-district send the selected item's code, and a missing selection
                // or postal code becomes an empty string.
                UpdateUserAddressRequest(
                        houseRegisterAddr = (fragment.a1().addresses?.houseRegisterAddr ?: AddressInfo()).toRequest(),
                        residenceAddr = AddressInfo(
                            addressNo = layoutEditInfo.edtNo.toText(),
                            alley = layoutEditInfo.edtAlley.toText(),
                            building = layoutEditInfo.edtBuilding.toText(),
                            buildingFloor = layoutEditInfo.edtFloor.toText(),
                            buildingRoom = layoutEditInfo.edtRoomNo.toText(),
                            district = layoutEditInfo.addressSelector.district?.code.orEmpty(),
                            moo = layoutEditInfo.edtMoo.toText(),
                            postCode = layoutEditInfo.addressSelector.postalCode.orEmpty(),
                            province = layoutEditInfo.addressSelector.province?.code.orEmpty(),
                            soi = layoutEditInfo.edtSoi.toText(),
                            street = layoutEditInfo.edtRoad.toText(),
                            subDistrict = layoutEditInfo.addressSelector.subDistrict?.code.orEmpty(),
                            village = layoutEditInfo.edtVillage.toText(),
                        ).toRequest(),
                        workInfo = fragment.a1().addresses?.workInfo?.toRequest(),
                        residenceAsHouseRegister = isHouseRegisterFlag
                )
            }
            // The action token from the confirmation goes with the request, and the observer is
            // bound to the fragment's view model.
            with(fragment.viewModel) { updateUserAddressUseCase.b(actionToken, addressParam, EditUserInfoObserver(this)) }
        }
    }

    override fun onNavigateToPinMaxAttempt() {
        fragment.navigateTo(R.id.nextToPinMaxAttempt)
    }
}
