package android.app

import com.valdenia.dsl.presentation.internal.internallogin.InternalLoginFragment

/**
 * The product picked on the staff log-in: shown in the picker, kept as the product, the tax-id
 * field shown only for SLF, then the log-in button refreshed.
 */
class SheetItemSelectedCallback(
    private val binding: FragmentInternalLoginBinding,
    private val fragment: InternalLoginFragment
) : (ErrorField) -> Unit {
    override fun invoke(item: ErrorField) {
        binding.edtDuty.setItem(item)
        fragment.product = item.code
        InternalLoginFragment.setTaxIdVisible(fragment, item.code == "SLF")
        fragment.updateLoginButton()
    }
}
