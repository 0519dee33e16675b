/*
 * Gives the inherited OTP channel screen the citizen ID from a1(). H1 navigates to the nextToOtp
 * destination, and G1 does nothing.
 */
package com.valdenia.dsl.presentation.loansigndisbursement

import android.app.yg4

import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignDisbursementOtpChannelFragment : yg4() {

    override fun F1(): String {
        return a1().citizenID
    }

    override fun H1() {
        e1(R.id.nextToOtp)
    }

    override fun G1() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
