/*
 * Hilt-injected view model that holds one result holder for user verification and, in its a()
 * override, calls d() on the injected use case's a field.
 */
package com.valdenia.dsl.presentation.otp.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.bg3
import android.app.dt1
import android.app.kd3
import android.app.v33
import android.app.zu2

@HiltViewModel
class OtpChannelViewModel @Inject constructor(
    val verifyUserUseCase: kd3,
) : bg3() {

    val verifyUserResult: dt1<zu2<v33>> = dt1()

    override fun a() {
        verifyUserUseCase.a.d()
    }
}
