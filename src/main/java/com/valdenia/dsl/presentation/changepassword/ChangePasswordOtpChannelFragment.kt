/*
 * Overrides three ck3 hooks: F1 returns a1().citizenID, G1 calls P0, and H1 passes nextToOtp to
 * e1.
 */
package com.valdenia.dsl.presentation.changepassword

import android.app.ck3
import th.or.studentloan.app.R

class ChangePasswordOtpChannelFragment : ck3() {

    override fun F1(): String = a1().citizenID

    override fun G1() {
        P0()
    }

    override fun H1() {
        e1(R.id.nextToOtp)
    }

}
