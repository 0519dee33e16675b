package com.valdenia.dsl.presentation.forgotpin

import android.app.ct3
import android.app.zf3
import th.or.studentloan.app.R

class ForgotPinOtpChannelFragment : ct3() {

    override fun m1() {
        // Base setup runs before y1.
        super.m1()
        y1()
    }

    override fun F1(): String {
        return Y0().m()
    }

    override fun H1() {
        zf3.e1(this, R.id.nextToOtp, null, null, null, 14, null)
    }

    override fun G1() {
        P0()
    }
}
