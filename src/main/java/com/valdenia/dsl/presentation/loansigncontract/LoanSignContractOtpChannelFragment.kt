/*
 * Adapts the shared OTP channel screen for contract signing by supplying the OTP target and the
 * next destination.
 */
package com.valdenia.dsl.presentation.loansigncontract

import android.app.OtpChannelScreen
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignContractOtpChannelFragment
    : OtpChannelScreen() {

    override fun onVerifySuccess() {

    }

    override fun navigateNext() {
        // Moves to the OTP entry screen through the nextToOtp navigation action.
        navigateTo(R.id.nextToOtp)
    }

    // The OTP request is addressed to the profile's citizen ID.
    override val requestTarget: String get() = getUserProfile().citizenID

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
