package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditWorkInfoFragment

/** The work address's postal code pick: the code is kept by the picker; Save is checked again. */
class PostalCodeSelectHandler(private val fragment: EditWorkInfoFragment) : (String) -> Unit {
    override fun invoke(postalCode: String) = fragment.updateSaveButtonState()
}
