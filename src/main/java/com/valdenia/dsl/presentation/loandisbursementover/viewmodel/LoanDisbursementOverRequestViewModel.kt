/*
 * Starts an add-disbursement request through its use case and turns each stage into a one-shot
 * Resource event on addDisbursementResult: loading when it starts, Success with the raw response,
 * or an error. getDisbursement reads whatever disbursementResult holds at that moment and unwraps
 * it only when it is a Success. onCleared disposes the disposables of all four injected use cases,
 * so their subscriptions end with this view model.
 */
package com.valdenia.dsl.presentation.loandisbursementover.viewmodel

import android.app.AddDisbursementParam
import android.app.AddDisbursementUseCase
import android.app.BaseViewModel
import android.app.CommonHelpers
import android.app.ApplicantInfo
import android.app.RemoveLoanDocumentUseCase
import android.app.Resource
import android.app.ResultObserver
import android.app.SaveDisbursementRequestUseCase
import android.app.SingleLiveEvent
import android.app.wb3
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanDisbursementOverRequestViewModel @Inject constructor(
    val addDisbursementUseCase: AddDisbursementUseCase,
    val getDisbursementUseCase: wb3,
    val saveDisbursementOver: SaveDisbursementRequestUseCase,
    val removeLoanDocumentUseCase: RemoveLoanDocumentUseCase,
) : BaseViewModel() {
    /**
     * Typed Any because the observer passes the use case's response through unchanged.
     */
    val addDisbursementResult = SingleLiveEvent<Resource<Any>>()
    val disbursementResult = SingleLiveEvent<Resource<ApplicantInfo>>()
    val saveResult = SingleLiveEvent<Resource<Unit>>()
    val removeResult = SingleLiveEvent<Resource<Unit>>()

    override fun onCleared() {
        addDisbursementUseCase.disposables.dispose()
        getDisbursementUseCase.disposables.dispose()
        saveDisbursementOver.disposables.dispose()
        removeLoanDocumentUseCase.disposables.dispose()
    }

    /**
     * The three arguments map field for field onto AddDisbursementParam, with contractId going
     * into contractID.
     */
    fun addDisbursement(contractId: String, academicYear: String, semester: String) {
        addDisbursementUseCase.execute(AddDisbursementParam(
            contractID = contractId,
            academicYear = academicYear,
            semester = semester
        ), object : ResultObserver<Any>() {
            override fun onStart() {
                // The loading state reaches observers before any result can arrive; the null and 1
                // arguments are passed as they stand.
                CommonHelpers.postLoading(null, 1, addDisbursementResult)
            }

            override fun onSuccess(response: Any) {
                addDisbursementResult.setValue(
                    Resource.Success(
                        response
                    )
                )
            }

            override fun onError(error: Throwable) {
                CommonHelpers.postError(error, addDisbursementResult)
            }
        })
    }

    /**
     * Returns null when nothing has been set or the latest value is not a Success, such as a
     * loading or error state.
     */
    fun getDisbursement(): ApplicantInfo? {
        disbursementResult.value?.let {
            return when (it) {
                is Resource.Success -> (it.data as ApplicantInfo?)
                else -> return null
            }
        }; return null
    }
}
