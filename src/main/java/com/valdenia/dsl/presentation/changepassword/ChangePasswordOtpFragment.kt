package com.valdenia.dsl.presentation.changepassword

import android.app.ChangePasswordObserver
import android.app.ChangePasswordOtpStateListener
import android.app.OtpBaseFragment
import android.app.OtpPurpose
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.presentation.changepassword.viewmodel.ChangePasswordViewModel

/**
 * ChangePasswordOtpFragment - OTP step of the password change flow.
 *
 * Uses OtpBaseFragment with the activity-scoped ChangePasswordViewModel.
 * The password change request is sent once the OTP action token is received.
 */
class ChangePasswordOtpFragment : OtpBaseFragment() {

    /**
     * Activity-scoped, so pendingRequest and verifyPasswordResult are shared with the other
     * fragments of this activity.
     */
    private val passwordViewModel by activityViewModels<ChangePasswordViewModel>()

    override fun purposeName(): String = OtpPurpose.RESET_PASSWORD.name

    /**
     * Handle OTP completion - finish the activity
     */
    override fun onOtpComplete() {
        finishActivity()
    }

    /**
     * Handle action token from password change flow
     */
    override fun onActionToken(actionToken: String) {
        val changePasswordViewModel = passwordViewModel
        // If no request is pending, the action token is ignored and no password change is sent.
        changePasswordViewModel.pendingRequest?.let { request ->
            changePasswordViewModel.changePasswordUseCase.execute(
                request,
                ChangePasswordObserver(changePasswordViewModel)
            )
        }
    }

    /**
     * Sets up LiveData observers
     */
    override fun setupViews() {
        super.setupViews()

        // Verify results from the shared ViewModel are passed to ChangePasswordOtpStateListener,
        // tied to this fragment's view lifecycle, once per view.
        passwordViewModel.verifyPasswordResult.observe(viewLifecycleOwner, ChangePasswordOtpStateListener(this))
    }

}
