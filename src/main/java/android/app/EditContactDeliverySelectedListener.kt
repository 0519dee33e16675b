package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditContactInfoFragment

/** Takes the delivery choice picked in the sheet into the contact form and checks it again. */
class EditContactDeliverySelectedListener(private val fragment: EditContactInfoFragment) : (String) -> Unit {
    override fun invoke(selected: String) {
        fragment.selectedDeliveryAs = selected
        fragment.binding.layoutSelectDeliveryAddress.setText(selected)
        fragment.validateInputs()
    }
}
