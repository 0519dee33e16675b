package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditContactInfoFragment

class ContactVerifyAction(
    private val binding: EditContactInfoBinding,
    private val fragment: EditContactInfoFragment
) : Consumer<Unit> {
    override fun accept(it: Unit?) {
        // Takes focus off the email input before opening the PIN dialog, whose result goes to
        // EditContactInfoActionHandler.
        binding.emailInput.clearFocus()
        val dialog = PinDialogFragment().apply {
            listener = EditContactInfoActionHandler(fragment)
        }
        dialog.show(fragment.childFragmentManager, "verify_dialog")
    }

}
