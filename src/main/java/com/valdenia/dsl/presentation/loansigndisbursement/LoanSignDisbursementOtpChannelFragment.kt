package com.valdenia.dsl.presentation.loansigndisbursement

import android.app.yg4

import th.or.studentloan.app.R

class LoanSignDisbursementOtpChannelFragment : yg4() {

    override fun F1(): String {
        return a1().d
    }

    /**
     * Proceeding always navigates through the nextToOtp action.
     */
    override fun H1() {
        e1(R.id.nextToOtp)
    }

    override fun G1() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
