package android.app

import android.content.Intent
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.internal.internalhome.InternalHomeActivity
import com.valdenia.dsl.presentation.internal.internallogin.InternalLoginFragment

/**
 * The staff sign-in's result: the token goes into the session as after the borrowers' log-in,
 * then the staff home opens with the product, tax id and user name entered; an error shows its
 * code and message.
 */
class InternalLoginStateObserver(
    private val fragment: InternalLoginFragment
) : xg<Resource<AuthToken>> {
    override fun a(value: Resource<AuthToken>) {
        when (value) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.mainViewModel.setAuthorization(value.data)
                val intent = Intent(fragment.requireContext(), InternalHomeActivity::class.java)
                    .putExtra("internalProduct", fragment.product)
                    .putExtra("internalTaxNo", fragment.taxId)
                    .putExtra("internalUserName", fragment.username)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                fragment.startActivity(intent)
                fragment.finishScreen()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = value.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) { }
            }
        }
    }
}
