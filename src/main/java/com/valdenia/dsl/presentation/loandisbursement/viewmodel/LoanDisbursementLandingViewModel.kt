package com.valdenia.dsl.presentation.loandisbursement.viewmodel

import android.app.bg3
import android.app.bz2
import android.app.dt1
import android.app.tb3
import android.app.zu2

class LoanDisbursementLandingViewModel(
    val checkNewDisbursementUseCase: tb3
) : bg3() {
    val checkResult = dt1<zu2<bz2>>()

    /**
     * Null whenever checkResult is unset or holds anything other than a zu2.c value.
     */
    fun getCheckResult(): bz2? = (checkResult.d() as? zu2.c<*>)?.a as bz2?

    override fun a() {
        checkNewDisbursementUseCase.a.d()
    }

}
