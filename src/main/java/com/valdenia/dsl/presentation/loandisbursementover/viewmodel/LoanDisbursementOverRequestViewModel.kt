package com.valdenia.dsl.presentation.loandisbursementover.viewmodel

import android.app.AddDisbursementParam
import android.app.AddDisbursementResponse
import android.app.AddDisbursementUseCase
import android.app.BaseViewModel
import android.app.CommonHelpers
import android.app.DisbursementInfo
import android.app.GetDisbursementUseCase
import android.app.RemoveLoanDocumentUseCase
import android.app.Resource
import android.app.ResultObserver
import android.app.SaveDisbursementRequestUseCase
import android.app.SingleLiveEvent

class LoanDisbursementOverRequestViewModel(
    val addDisbursementUseCase: AddDisbursementUseCase,
    val getDisbursementUseCase: GetDisbursementUseCase,
    val saveDisbursementOver: SaveDisbursementRequestUseCase,
    val removeLoanDocumentUseCase: RemoveLoanDocumentUseCase,
) : BaseViewModel() {
    val addDisbursementResult = SingleLiveEvent<Resource<AddDisbursementResponse>>()
    val disbursementResult = SingleLiveEvent<Resource<DisbursementInfo>>()
    val saveResult = SingleLiveEvent<Resource<Unit>>()
    val removeResult = SingleLiveEvent<Resource<Unit>>()

    /**
     * Each use case's disposables are disposed when this ViewModel is cleared, so results stop
     * arriving after the screen is gone.
     */
    override fun onCleared() {
        addDisbursementUseCase.disposables.dispose()
        getDisbursementUseCase.disposables.dispose()
        saveDisbursementOver.disposables.dispose()
        removeLoanDocumentUseCase.disposables.dispose()
    }

    fun addDisbursement(contractId: String, academicYear: String, semester: String) {
        addDisbursementUseCase.execute(AddDisbursementParam(
            contractId = contractId,
            academicYear = academicYear,
            semesterType = semester
        ), object : ResultObserver<AddDisbursementResponse>() {
            override fun onStart() {
                // Loading is posted from onStart, so observers see it before the success or error
                // result.
                CommonHelpers.postLoading(null, 1, addDisbursementResult)
            }

            override fun onSuccess(response: AddDisbursementResponse) {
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
     * Returns data only when the latest result is Success. Returns null before any result, while
     * loading and after an error.
     */
    fun getDisbursement(): DisbursementInfo? {
        // Reads the last value the event holds without consuming it as an observer would.
        disbursementResult.value?.let {
            return when (it) {
                is Resource.Success -> (it.data as DisbursementInfo?)
                else -> return null
            }
        }; return null
    }
}
