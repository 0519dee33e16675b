package com.valdenia.dsl.presentation.loandisbursement.viewmodel

import android.app.CommonUseCase
import android.app.Resource
import android.app.bg3
import android.app.dt1
import android.app.dz2
import android.app.ev2
import android.app.mz2
import android.app.pz2
import android.app.qz2
import android.app.wb3
import android.app.zb3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanDisbursementConfirmViewModel @Inject constructor(
    val saveDisbursementUseCase: zb3,
    val getDisbursementUseCase: wb3
) : bg3() {

    val disbursementState = dt1<zu2<dz2>>()

    /**
     * Yields null unless the state holds a Resource.Success value, so loading, error or unset states read as
     * no disbursement.
     */
    fun getDisbursement(): dz2? = (disbursementState.d() as? Resource.Success<*>)?.data as dz2?

    val confirmResult = dt1<zu2<mz2>>()


    override fun a() {
        saveDisbursementUseCase.disposables.dispose()
        getDisbursementUseCase.disposables.dispose()
    }

    /**
     * ยืนยันการรับทุน
     */
    fun confirmDisbursement(disburseId: String, request: pz2) {
        // Every callback writes only to confirmResult, so a single observer sees this call's
        // outcomes.
        saveDisbursementUseCase.execute(
            qz2(disburseId, request),
            object : ev2<mz2>() {
                override fun a() {
                    CommonUseCase.emitSuccessProcessor(null, 1, confirmResult)
                }

                override fun g(response: mz2) {
                    // Only success stores a Resource.Success, which is the one type getDisbursement-style
                    // readers cast to.
                    confirmResult.k(Resource.Success(response))
                }

                override fun onError(error: Throwable) {
                    CommonUseCase.emitErrorProcessor(error, confirmResult)
                }
            }
        )
    }


}
