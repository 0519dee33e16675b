package com.valdenia.dsl.presentation.loandisbursement.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.dz2
import android.app.ev2
import android.app.pb3
import android.app.pn
import android.app.uy2
import android.app.wb3
import android.app.zu2
import android.app.zv2

class LoanDisbursementRequestViewModel(
    val addDisbursementUseCase: pb3,
    val getDisbursementUseCase: wb3
) : bg3() {

    val disbursementState = dt1<zu2<dz2>>()
    val submitResult = dt1<zu2<uy2>>()

    override fun a() {
        addDisbursementUseCase.a.d()
        getDisbursementUseCase.a.d()
    }

    /**
     * ขอรับทุน
     */
    fun submitRequest(contractId: String, academicYear: String, semester: String) {
        // The three strings go into zv2 in this order: contract, academic year, semester.
        addDisbursementUseCase.b(
            zv2(contractId, academicYear, semester),
            object : ev2<uy2>() {
                // All three callbacks write to submitResult only, so observers handle this request
                // through one stream.
                override fun a() {
                    pn.W(null, 1, submitResult)
                }

                override fun g(response: uy2) {
                    // Only success stores a zu2.c; readers checking for success should test for
                    // that type.
                    submitResult.k(zu2.c(response))
                }

                override fun onError(error: Throwable) {
                    pn.b0(error, submitResult)
                }
            }
        )
    }

}
