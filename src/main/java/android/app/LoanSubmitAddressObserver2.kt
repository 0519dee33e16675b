/*
 * Fills the loan address form from a loaded LoanAppInfo. Loading shows the spinner. Success reads
 * borrowerInfo, writes the registered postcode, chooses the residence, work and delivery radio
 * buttons, shows or hides their address sections, fills the edit fields and province picker from
 * the saved addresses, then calls updateNextButton. After that, occupation data decides whether
 * the work address options show at all. The spinner is hidden at the end of Success and on Error,
 * and Error shows an alert whose confirm action is LoanSubmitAddressClickHandler.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

@Suppress(
	"ComplexMethod",
	"ComplexCondition",
	"CyclomaticComplexMethod",
	"LongMethod")
class LoanSubmitAddressObserver2(
	val fragment: LoanSubmitAddressFragment) : Observer {
	override fun onChanged(res: Any?) {
		// Any value that is not a Resource, null included, makes this cast throw.
		val result = res as Resource<*>
		when (result) {
			is Resource.Loading -> fragment.binding.loading.toVisible()
			is Resource.Success<*> -> {
				val userAddressInfo = (result.data as LoanAppInfo).borrowerInfo
				// When addresses is null, the form fill and updateNextButton are skipped; the
				// occupation block below depends only on occupationInfo.
				userAddressInfo?.addresses?.let { addressInfoResult ->
					with(fragment) {
						with(binding) {
							// The same registered postcode goes both to the address view and to
							// postalCode.
							register.address.b.text = addressInfoResult.registerAddr?.postCode
							postalCode = addressInfoResult.registerAddr?.postCode
							// A null residenceAsHouseRegister counts as false, so this button is
							// unchecked and the else branch below runs.
							residence.radioButtonResidenceRegisterAddress.setChecked(addressInfoResult.residenceAsHouseRegister ?: false)
							if (addressInfoResult.residenceAsHouseRegister == true) {
								residence.layoutEditCurrentAddressInfo.toGone()
								work.radioButtonWorkCurrentAddress.toGone()
							} else {
								// Only this branch also shows the delivery option for the current
								// address; the true branch leaves that option's visibility
								// unchanged.
								residence.radioButtonResidenceOtherAddress.setChecked(true)
								residence.layoutEditCurrentAddressInfo.toVisible()
								work.radioButtonWorkCurrentAddress.toVisible()
								delivery.radioButtonDeliveryCurrentAddress.toVisible()
								val residenceAddr = addressInfoResult.residenceAddr
								with(residence.address) {
									// When residenceAddr is null the editor is still shown, but
									// its fields keep whatever they already held.
									residenceAddr?.let { addr ->
										edtNo.setText(addr.addressNo)
										edtBuilding.setText(addr.building)
										edtFloor.setText(addr.buildingFloor)
										edtRoomNo.setText(addr.buildingRoom)
										edtVillage.setText(addr.village)
										edtMoo.setText(addr.moo)
										edtAlley.setText(addr.alley)
										edtSoi.setText(addr.soi)
										edtRoad.setText(addr.street)
										dslProvince.setSelection(addr.province,
											addr.district,
											addr.subDistrict,
											addr.postCode)
									}
								}
							}

							// workingAsHouseRegister is checked before workingAsResidence, so when
							// both flags are true the register address is the one selected; if
							// neither is true, all three buttons are cleared and the other-address
							// layout is shown.
							if (addressInfoResult.workingAsHouseRegister == true) {
								work.radioButtonWorkRegisterAddress.setChecked(true)
								work.radioButtonWorkOtherAddress.setChecked(false)
								work.radioButtonWorkCurrentAddress.setChecked(false)
								work.layoutAddWorkAddressInfo.toGone()
							} else if (addressInfoResult.workingAsResidence == true) {
								work.radioButtonWorkRegisterAddress.setChecked(false)
								work.radioButtonWorkCurrentAddress.setChecked(true)
								work.radioButtonWorkOtherAddress.setChecked(false)
								work.layoutAddWorkAddressInfo.toGone()
							} else {
								work.radioButtonWorkRegisterAddress.setChecked(false)
								work.radioButtonWorkCurrentAddress.setChecked(false)
								work.radioButtonWorkOtherAddress.setChecked(false)
								work.layoutAddWorkAddressInfo.toVisible()
								val workingAddr = addressInfoResult.workingAddr
								with(work) {
									// Other-address is checked only when workingAddr exists; with
									// a null workingAddr the layout is shown with no work button
									// checked.
									workingAddr?.let { addr ->
										radioButtonWorkOtherAddress.setChecked(true)
										edtNo.setText(addr.addressNo)
										edtBuilding.setText(addr.building)
										edtFloor.setText(addr.buildingFloor)
										edtRoomNo.setText(addr.buildingRoom)
										edtVillage.setText(addr.village)
										edtMoo.setText(addr.moo)
										edtAlley.setText(addr.alley)
										edtSoi.setText(addr.soi)
										edtRoad.setText(addr.street)
										dslProvince.setSelection(
											addr.province,
											addr.district,
											addr.subDistrict,
											addr.postCode)
									}
								}
							}

							// assign value for delivery method view
							when (addressInfoResult.deliveryAs) {
								"R" -> {
									// deliveryAs "R" selects the register address and "C" the
									// current address; any other value, null included, falls to
									// else and selects the work address.
									with(delivery) {
										radioButtonDeliveryRegisterAddress.setChecked(true)
										radioButtonDeliveryCurrentAddress.setChecked(false)
										radioButtonDeliveryWorkAddress.setChecked(false)
									}
								}
								"C" -> {
									with(delivery) {
										radioButtonDeliveryRegisterAddress.setChecked(false)
										radioButtonDeliveryCurrentAddress.setChecked(true)
										// This makes a "C" choice visible even when the residence
										// flag was true, a path that never sets this option's
										// visibility.
										radioButtonDeliveryCurrentAddress.toVisible()
										radioButtonDeliveryWorkAddress.setChecked(false)
									}
								}
								else -> {
									with(delivery) {
										radioButtonDeliveryRegisterAddress.setChecked(false)
										radioButtonDeliveryCurrentAddress.setChecked(false)
										radioButtonDeliveryWorkAddress.setChecked(true)
										// This option is made visible here, but the occupation
										// block below hides it again when incomeTypeCode is "03".
										radioButtonDeliveryWorkAddress.toVisible()
									}
								}
							}
							// Runs once, after every radio button above has its final state.
							updateNextButton()
						}
					}
				}

				// This block runs after the address block, so its visibility wins. For example,
				// incomeTypeCode "03" hides the work card and the delivery work option even when
				// deliveryAs chose work. Any other code, null included, shows both.
				userAddressInfo?.occupationInfo?.let {
					with(fragment) {
						if (it.incomeTypeCode == "03") {
							with(binding) {
								work.cardViewWorkAddress.toGone()
								delivery.radioButtonDeliveryWorkAddress.toGone()
							}
						} else {
							with(binding) {
								work.cardViewWorkAddress.toVisible()
								delivery.radioButtonDeliveryWorkAddress.toVisible()
							}
						}
					}
				}
				// The spinner is hidden only after both blocks have applied their views.
				fragment.binding.loading.toGone()
			}
			is Resource.Error -> {
				fragment.binding.loading.toGone()
				val error = result.throwable.toError()
				// A null description becomes an empty string, and confirming the alert hands
				// control to LoanSubmitAddressClickHandler for this fragment.
				fragment.showAlert(
					error.resultCode,
					error.description.orEmpty(),
					onConfirm = LoanSubmitAddressClickHandler(fragment)
				)
			}
		}
	}
}
