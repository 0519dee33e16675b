package com.valdenia.dsl.presentation.adjustment.viewmodel

import android.app.bg3
import android.app.k93
import android.app.m93
import android.app.nv2
import android.app.wg
import android.app.zu2

class AdjustmentDetailViewModel(
    val getAdjustmentInfoUseCase: m93,
    val deleteAdjustmentUseCase: k93
) : bg3() {

    /**
     * Nullable at two levels: zu2 may hold null, and the stored value may itself be null.
     */
    val detailResult = wg<zu2<nv2?>?>()

    val deleteResult = wg<zu2<Boolean?>?>()

    override fun a() {
        getAdjustmentInfoUseCase.a.d()
        deleteAdjustmentUseCase.a.d()
    }

}
