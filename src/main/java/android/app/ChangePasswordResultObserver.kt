/*
 * Handles each Resource emitted for a change-password request. Loading shows the loading
 * indicator. Success dismisses it, stores the typed passwords on the view model as the pending
 * request and calls e1 toward OTP channel selection. Errors are split by result code into a
 * notify, an alert or a suspended-account path.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.showNotify
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.changepassword.ChangePasswordFragment
import th.or.studentloan.app.R

class ChangePasswordResultObserver(private val fragment: ChangePasswordFragment) : Observer<Resource<OtpResponse>> {
    override fun onChanged(result: Resource<OtpResponse>) {
        when (result) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                val viewModel = fragment.viewModel
                val currentPassword = fragment.binding.etCurrentPassword.toText()
                val newPassword = fragment.binding.etNewPassword.toText()
                // Arguments are positional: the new password goes first and the current password
                // second.
                viewModel.pendingRequest = ChangePasswordParams(newPassword, currentPassword)
                fragment.binding.etConfirmNewPassword.clearFocus()
                fragment.e1(R.id.nextToSelectChannelOtp)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = result.throwable.toError()
                // Only the two 403 codes reach the code after this when. The 401 code and every
                // other code return early, so loan state is cleared only for those two.
                when(error.resultCode) {
                    "403-RMS-AU10203",
                        "403-RMS-AU10204" -> {
                        // Account is suspended; handled after the when
                    }
                    "401-RMS-AU20202" -> {
                        fragment.showNotify(error.desc, code = error.resultCode)
                        return

                    }
                    else -> {
                        fragment.showAlert(error.resultCode, error.desc) {}
                        return
                    }
                }
                // Loan state is cleared before e1 moves to the suspend-account destination.
                LoanState(fragment.getLoanState()).clear()
                fragment.e1(R.id.nextToSuspendAccount)
            }
        }
    }
}
