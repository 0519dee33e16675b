/*
 * Fits the ct3 base to the forgot-pin flow: m1 also calls y1 after the base setup, and H1
 * continues with the nextToOtp action id.
 */
package com.valdenia.dsl.presentation.forgotpin

import android.app.ct3
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class ForgotPinOtpChannelFragment : ct3() {

    override fun m1() {
        super.m1()
        y1()
    }

    override fun F1(): String {
        return Y0().m()
    }

    override fun H1() {
        e1(R.id.nextToOtp)
    }

    override fun G1() {
        P0()
    }
}
