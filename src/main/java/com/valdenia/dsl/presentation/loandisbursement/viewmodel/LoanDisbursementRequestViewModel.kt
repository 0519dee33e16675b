/*
 * Submits a disbursement request for a contract, academic year and semester through
 * addDisbursementUseCase and publishes the outcome into submitResult. The anonymous ev2 callback
 * handles the outcomes separately: a response is wrapped in Resource.Success, errors go through
 * CommonUseCase.emitErrorProcessor, and its a() override calls CommonUseCase.emitSuccessProcessor.
 * Both use cases' disposables are disposed in the ViewModel's a() override.
 */
package com.valdenia.dsl.presentation.loandisbursement.viewmodel

import android.app.Resource
import android.app.bg3
import android.app.dt1
import android.app.dz2
import android.app.ev2
import android.app.pb3
import android.app.CommonUseCase
import android.app.uy2
import android.app.wb3
import android.app.zu2
import android.app.zv2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanDisbursementRequestViewModel @Inject constructor(
    val addDisbursementUseCase: pb3,
    val getDisbursementUseCase: wb3
) : bg3() {

    val disbursementState = dt1<zu2<dz2>>()
    val submitResult = dt1<zu2<uy2>>()

    /**
     * Both use cases are disposed, so pending requests from either one stop delivering into this
     * ViewModel's state.
     */
    override fun a() {
        addDisbursementUseCase.disposables.dispose()
        getDisbursementUseCase.disposables.dispose()
    }

    /**
     * ขอรับทุน
     */
    fun submitRequest(contractId: String, academicYear: String, semester: String) {
        // zv2 takes its three values by position, so swapping academicYear and semester here would
        // send them in the wrong fields.
        addDisbursementUseCase.execute(
            zv2(contractId, academicYear, semester),
            object : ev2<uy2>() {
                override fun a() {
                    CommonUseCase.emitSuccessProcessor(null, 1, submitResult)
                }

                override fun g(response: uy2) {
                    // Only success stores a Resource.Success; readers checking for success should test for
                    // that type.
                    submitResult.k(Resource.Success(response))
                }

                override fun onError(error: Throwable) {
                    // Failures land on the same submitResult holder as successes, so a single
                    // observer sees every outcome.
                    CommonUseCase.emitErrorProcessor(error, submitResult)
                }
            }
        )
    }

}
