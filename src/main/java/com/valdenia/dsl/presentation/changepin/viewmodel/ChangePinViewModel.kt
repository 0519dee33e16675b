/*
 * Holds the shared state of the PIN change flow: the verify and create use cases, the new PIN kept
 * for the OTP step, and two result holders that the fragments observe.
 */
package com.valdenia.dsl.presentation.changepin.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.s33
import android.app.sd3
import android.app.td3
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChangePinViewModel @Inject constructor(val verifyPinUseCase: td3, val createPinUseCase: sd3) : bg3() {

    /**
     * Reading it before it is assigned throws.
     */
    lateinit var newPin: String

    val pinVerifyResult = dt1<zu2<Boolean>>()

    val pinCreationResult = wg<zu2<s33>>()

    override fun a() {
        createPinUseCase.a.d()
        verifyPinUseCase.a.d()
    }
}
