package com.valdenia.dsl.presentation.loansigndisbursement.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.vb3
import android.app.yd3
import android.app.zu2

class SignDisbursementChannelViewModel(
    val getDisbursementOpenIdUseCase: vb3,
    val getDGAUseCase: yd3
) : bg3() {

    val openIdResult = dt1<zu2<String>>()
    val dgaResult = dt1<zu2<String>>()

    /**
     * Both use cases get the same d() call on their a field, first the open-id one, then the DGA
     * one.
     */
    override fun a() {
        getDisbursementOpenIdUseCase.a.d()
        getDGAUseCase.a.d()
    }
}
