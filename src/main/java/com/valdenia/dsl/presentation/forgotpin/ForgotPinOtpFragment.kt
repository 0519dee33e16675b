/*
 * Runs the one-time OTP step of the forgot-PIN flow. Each time the screen starts it signs out, and
 * the back button closes the activity. When an action token arrives, it goes to the shared
 * CreatePinViewModel before moving to the create-PIN destination.
 */
package com.valdenia.dsl.presentation.forgotpin

import android.app.BaseOtpFragment
import android.app.OtpPurpose
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.presentation.pin.viewmodel.CreatePinViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class ForgotPinOtpFragment() : BaseOtpFragment() {

    override fun getOtpType(): String = OtpPurpose.ONE_TIME.name

    /**
     * Scoped to the host activity, so the fragments of that activity share this instance and the
     * token stored in it.
     */
    private val pinViewModel: CreatePinViewModel by activityViewModels()

    override fun onBackClicked() { finishActivity() }

    override fun onActionTokenReceived(actionToken: String) {
        pinViewModel.actionToken.k(actionToken)
        navigateTo(R.id.nextToCreatePin)
    }

    override fun onStart() {
        super.onStart()
        signOut()
    }

}
