package com.valdenia.dsl.presentation.adjustmenthistory.viewmodel

import android.app.bg3
import android.app.kv2
import android.app.l93
import android.app.wg
import android.app.zu2

class AdjustmentHistoryViewModel(
    val getAdjustmentHistoryUseCase: l93,
) : bg3() {
    /**
     * The fragment treats only zu2.c as a loaded result.
     */
    val history = wg<zu2<kv2>>()

    override fun a() {
        getAdjustmentHistoryUseCase.a.d()
    }
}
