/*
 * Renders the borrower-address load on the submit-address screen. Loading shows the spinner;
 * success hides it and fills the address fields from BorrowerRegisterInfo; error hides it and
 * raises an alert. Optional address parts show "-" when null, and the postcode step both changes
 * which views are visible and stores the value or the list on the fragment.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressObserver3(val fragment: LoanSubmitAddressFragment) : xg<Resource<*>> {
    override fun a(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                val binding = fragment.binding
                val loading = binding.loading
                loading.toVisible()
            }
            is Resource.Success<*> -> {
                // The cast throws ClassCastException if the success data is not a
                // BorrowerRegisterInfo.
                val info = resource.data as BorrowerRegisterInfo
                val binding = fragment.binding
                binding.loading.toGone()
                val addressBinding = binding.e.b
                with(addressBinding) {
                    // The house number, subdistrict, district and province are set without a "-"
                    // fallback, unlike the optional parts below.
                    d.setText(info.addressNo)
                    f.setText(info.building ?: "-")
                    g.setText(info.buildingFloor ?: "-")
                    h.setText(info.buildingRoom ?: "-")
                    j.setText(info.village ?: "-")
                    k.setText(info.moo ?: "-")
                    e.setText(info.alley ?: "-")
                    o.setText(info.soi ?: "-")
                    p.setText(info.road ?: "-")
                    q.setText(info.subDistrictName)
                    i.setText(info.districtName)
                    n.setText(info.provinceName)
                    // Several postcodes: let the user pick one instead of showing a fixed value
                    if (info.postcodes.size > 1) {
                        // With three postcodes, for example, textView135 and l are hidden, m and b
                        // are shown, and all three codes go to postalCodeList.
                        textView135.toGone()
                        l.toGone()
                        m.toVisible()
                        b.toVisible()
                        fragment.postalCodeList = info.postcodes
                    } else if (info.postcodes.isNotEmpty()) {
                        // A single postcode is shown and stored directly. An empty postcodes list
                        // leaves the postcode unset.
                        l.setText(info.postcodes[0])
                        fragment.postalCode = info.postcodes[0]
                    }
                }
            }
            is Resource.Error -> {
                val binding = fragment.binding
                val loading = binding.loading
                // The loader is hidden before the alert, and the alert's actions go to
                // LoanSubmitAddressClickHandler.
                loading.toGone()
                // toError supplies resultCode and description, and a null description becomes an
                // empty message.
                val e = resource.throwable.toError()
                fragment.showAlert(e.resultCode, e.description.orEmpty(), onConfirm = LoanSubmitAddressClickHandler(fragment))
            }
        }
    }
}
