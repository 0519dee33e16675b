package com.valdenia.dsl.presentation.changepassword

import android.app.ck3
import android.app.zf3
import th.or.studentloan.app.R

class ChangePasswordOtpChannelFragment : ck3() {

    override fun F1(): String = a1().d

    override fun G1() {
        P0()
    }

    override fun H1() {
        // Navigation passes only the destination id, and every other argument is left null.
        zf3.e1(this, R.id.nextToOtp, null, null, null, 14, null)
    }

}
