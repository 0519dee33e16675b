/*
 * Turns each state of a boolean Resource into UI on the change-password OTP screen. Loading shows
 * a loading indicator. Success dismisses it and moves to the completion destination. Error
 * dismisses it and shows an alert built from the throwable's result code and description.
 */
package android.app

import com.valdenia.dsl.presentation.changepassword.ChangePasswordOtpFragment
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import androidx.navigation.fragment.findNavController
import th.or.studentloan.app.R

class ChangePasswordOtpStateListener(val fragment: ChangePasswordOtpFragment) : xg<Resource<Boolean>> {

    override fun a(it: Resource<Boolean>) {
        when(it) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                // The Boolean payload is never inspected, so any Success navigates on, even one
                // carrying false.
                fragment.navigateTo(R.id.nextToComplete)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = it.throwable.toError()
                // Confirming the alert navigates back to the previous step.
                fragment.showAlert(error.resultCode, error.desc) {
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }
}
