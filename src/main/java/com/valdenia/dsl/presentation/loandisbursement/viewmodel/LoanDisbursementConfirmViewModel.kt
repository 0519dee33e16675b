package com.valdenia.dsl.presentation.loandisbursement.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.dz2
import android.app.ev2
import android.app.mz2
import android.app.pn
import android.app.pz2
import android.app.qz2
import android.app.wb3
import android.app.zb3
import android.app.zu2

class LoanDisbursementConfirmViewModel(
    val saveDisbursementUseCase: zb3,
    val getDisbursementUseCase: wb3
) : bg3() {

    val disbursementState = dt1<zu2<dz2>>()

    /**
     * Yields null unless the state holds a zu2.c value, so loading, error or unset states read as
     * no disbursement.
     */
    fun getDisbursement(): dz2? = (disbursementState.d() as? zu2.c<*>)?.a as dz2?

    val confirmResult = dt1<zu2<mz2>>()


    override fun a() {
        saveDisbursementUseCase.a.d()
        getDisbursementUseCase.a.d()
    }

    /**
     * ยืนยันการรับทุน
     */
    fun confirmDisbursement(disburseId: String, request: pz2) {
        // Every callback writes only to confirmResult, so a single observer sees this call's
        // outcomes.
        saveDisbursementUseCase.b(
            qz2(disburseId, request),
            object : ev2<mz2>() {
                override fun a() {
                    pn.W(null, 1, confirmResult)
                }

                override fun g(response: mz2) {
                    // Only success stores a zu2.c, which is the one type getDisbursement-style
                    // readers cast to.
                    confirmResult.k(zu2.c(response))
                }

                override fun onError(error: Throwable) {
                    pn.b0(error, confirmResult)
                }
            }
        )
    }


}
