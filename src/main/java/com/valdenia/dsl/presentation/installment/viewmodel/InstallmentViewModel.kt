/*
 * Loads an installment plan for one loan account and publishes each stage of that request into
 * installmentState for the screen to observe. loadInstallment packs the loan type and account
 * number into a LoanParam and runs the use case with an observer whose start, result and error
 * callbacks each write to that state. onCleared disposes the use case's disposables when the view
 * model is cleared.
 */
package com.valdenia.dsl.presentation.installment.viewmodel

import android.app.BaseObserver
import android.app.BaseViewModel
import android.app.InstallmentPlan
import android.app.InstallmentScheduleUseCase
import android.app.LoanParam
import android.app.Resource
import android.app.SingleLiveEvent
import android.app.emitErrorProcessor
import android.app.emitSuccessProcessor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InstallmentViewModel @Inject constructor(
    private val getInstallmentsUseCase: InstallmentScheduleUseCase
) : BaseViewModel() {
    /**
     * Written only by the observer callbacks in loadInstallment.
     */
    val installmentState = SingleLiveEvent<Resource<InstallmentPlan>>()

    override fun onCleared() {
        getInstallmentsUseCase.disposables.dispose()
    }

    fun loadInstallment(loanType: String, acctNo: String) {
        val params = LoanParam(loanType, acctNo)

        getInstallmentsUseCase.execute(params, object : BaseObserver<InstallmentPlan>() {
            public override fun onStart() {
                // Fires before any plan arrives, so the state is set with null ahead of the
                // result.
                installmentState.emitSuccessProcessor(null)
            }

            public override fun onNext(installment: InstallmentPlan) {
                // A received plan is wrapped in Resource.Success directly rather than through
                // emitSuccessProcessor.
                installmentState.value = Resource.Success<InstallmentPlan>(installment)
            }

            public override fun onError(error: Throwable) {
                installmentState.emitErrorProcessor<InstallmentPlan>(error)
            }
        })
    }
}
