package com.valdenia.dsl.presentation.loandisbursementdetail.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.dz2
import android.app.rb3
import android.app.wb3
import android.app.xy2
import android.app.zu2

class LoanDisbursementDetailViewModel (
    val getDisbursementUseCase: wb3,
    val cancelDisbursementUseCase: rb3,
): bg3() {
    // ===== State =====
    val detailState = dt1<zu2<dz2>>()
    val cancelState = dt1<zu2<xy2>>()

    override fun a() {
        getDisbursementUseCase.a.d()
        cancelDisbursementUseCase.a.d()
    }

    fun getDetail(): dz2? =
        (detailState.d() as? zu2.c)?.a

}
