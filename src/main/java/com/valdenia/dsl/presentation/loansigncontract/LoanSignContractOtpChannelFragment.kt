package com.valdenia.dsl.presentation.loansigncontract

import android.app.HiltPreferenceFragmentBase
import th.or.studentloan.app.R

class LoanSignContractOtpChannelFragment
    : HiltPreferenceFragmentBase() {

    override fun onVerifySuccess() {

    }

    override fun navigateNext() {
        // Always goes to the OTP step, whatever the verify result.
        navigateTo(R.id.nextToOtp)
    }

    // The OTP request is addressed to the profile's cid.
    override fun getRequestTarget(): String = userProfile.cid

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
