package com.valdenia.dsl.presentation.loansigndisbursement.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.vb3
import android.app.yd3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignDisbursementChannelViewModel @Inject constructor(
    val getDisbursementOpenIdUseCase: vb3,
    val getDGAUseCase: yd3
) : bg3() {

    val openIdResult = dt1<zu2<String>>()
    val dgaResult = dt1<zu2<String>>()

    /**
     * Both use cases' running calls are disposed, first the open-id one's, then the DGA one's.
     */
    override fun a() {
        getDisbursementOpenIdUseCase.disposables.dispose()
        getDGAUseCase.disposables.dispose()
    }
}
