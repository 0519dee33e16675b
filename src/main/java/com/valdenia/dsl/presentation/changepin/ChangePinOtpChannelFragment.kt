package com.valdenia.dsl.presentation.changepin

import android.app.xk3
import th.or.studentloan.app.R

/**
 * Class is used to display the OTP channel to the user and move on to the OTP screen.
 */
class ChangePinOtpChannelFragment : xk3() {

    override fun F1(): String = a1().citizenID

    override fun G1() = P0()

    override fun H1() {
        // Moves to the OTP entry screen through the nextToOtp action.
        e1(R.id.nextToOtp)
    }
}
