package com.valdenia.dsl.presentation.otp.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.kd3
import android.app.v33
import android.app.zu2

class OtpChannelViewModel(
    val verifyUserUseCase: kd3,
) : bg3() {

    val verifyUserResult: dt1<zu2<v33>> = dt1()

    /**
     * Forwards to verifyUserUseCase.a.d(); verifyUserResult is not touched here.
     */
    override fun a() {
        verifyUserUseCase.a.d()
    }
}
