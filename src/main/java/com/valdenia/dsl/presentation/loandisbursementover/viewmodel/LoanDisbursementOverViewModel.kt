package com.valdenia.dsl.presentation.loandisbursementover.viewmodel

import android.app.BaseViewModel
import android.app.DisbursementInfo
import android.app.GetDisbursementUseCase
import android.app.Resource
import android.app.SingleLiveEvent

class LoanDisbursementOverViewModel(
    val getDisbursementUseCase: GetDisbursementUseCase,
) : BaseViewModel() {
    val disbursementResult = SingleLiveEvent<Resource<DisbursementInfo>>()

    override fun onCleared() {
        // Disposes the use case's disposables when this ViewModel is cleared.
        getDisbursementUseCase.disposables.dispose()
    }

    /**
     * Returns the data only when the latest result is Success, otherwise null.
     */
    fun getDisbursement(): DisbursementInfo? {
        disbursementResult.value?.let {
            return when (it) {
                is Resource.Success -> (it.data as DisbursementInfo?)
                else -> return null
            }
        }; return null
    }
}
