/*
 * Hilt-injected view model holding result holders for requesting, verifying and resending an OTP;
 * its a() override calls d() on the a field of both injected use cases, request first and verify
 * second.
 */
package com.valdenia.dsl.presentation.otp.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.bg3
import android.app.dt1
import android.app.id3
import android.app.jd3
import android.app.q33
import android.app.s33
import android.app.v33
import android.app.zu2

@HiltViewModel
class OtpViewModel @Inject constructor(
    val requestOtpVerifyUseCase: id3,
    val verifyOtpUseCase: jd3
) : bg3() {

    val requestOtpResult: dt1<v33> = dt1()
    val verifyOtpResult: dt1<zu2<q33>> = dt1()
    val resendOtpResult: dt1<zu2<s33>> = dt1()

    override fun a() {
        requestOtpVerifyUseCase.a.d()
        verifyOtpUseCase.a.d()
    }
}
