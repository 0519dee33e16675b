package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditWorkInfoFragment

/** Opens the PIN sheet for the work update (after the delivery-address notice is confirmed). */
class OccupationVerifyAction(private val fragment: EditWorkInfoFragment) : () -> Unit {
    override fun invoke() {
        VerifyDialog().also {
            it.listener = VerifyDialogListener(fragment)
        }.show(fragment.childFragmentManager, "verify_dialog")
    }
}
