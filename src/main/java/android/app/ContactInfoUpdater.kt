/*
 * Applies a chosen delivery option: stores it on the fragment, shows it in the address field, then
 * revalidates the form.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditContactInfoFragment

class ContactInfoUpdater(
    private val fragment: EditContactInfoFragment
) : (String) -> Unit {
    override fun invoke(deliveryAs: String) {
        fragment.selectedDeliveryAs = deliveryAs
        fragment.binding.layoutSelectDeliveryAddress.setText(deliveryAs)
        fragment.validateInputs()
    }
}
