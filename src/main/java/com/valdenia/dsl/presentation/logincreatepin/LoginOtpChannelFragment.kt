/*
 * Maps the OTP channel screen's actions to navigation: G1 goes back to login, H1 goes on to OTP
 * entry, and F1 supplies Y0().m().
 */
package com.valdenia.dsl.presentation.logincreatepin

import android.app.dv4
import android.app.e1
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoginOtpChannelFragment : dv4() {
    
    override fun F1(): String {
        return Y0().m()
    }

    override fun G1() {
        e1(R.id.actionCreatePinToLogin)
    }

    override fun H1() {
        e1(R.id.nextToOtp)
    }
}
