/*
 * On each emission it clears focus from the email field. It then shows an x15 dialog with the tag
 * verify_dialog, whose listener is an EditContactInfoActionHandler for this fragment.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditContactInfoFragment

class ContactVerifyAction(
    private val binding: FragmentEditContactInfoBinding,
    private val fragment: EditContactInfoFragment
) : io.reactivex.functions.Consumer<Unit> {
    override fun accept(it: Unit) {
        binding.edtEmail.clearFocus()
        val dialog = x15().apply {
            listener = EditContactInfoActionHandler(fragment)
        }
        dialog.show(fragment.childFragmentManager, "verify_dialog")
    }

}
