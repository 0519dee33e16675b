/*
 * Holds a one-shot Resource event for applicant info and lets callers read its latest Success data
 * through getDisbursement, which returns null when there is no value or the state is not Success;
 * onCleared disposes the injected use case's disposables.
 */
package com.valdenia.dsl.presentation.loandisbursementover.viewmodel

import android.app.BaseViewModel
import android.app.ApplicantInfo
import android.app.wb3
import android.app.Resource
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanDisbursementOverViewModel @Inject constructor(
    val getDisbursementUseCase: wb3,
) : BaseViewModel() {
    val disbursementResult = SingleLiveEvent<Resource<ApplicantInfo>>()

    override fun onCleared() {
        getDisbursementUseCase.disposables.dispose()
    }

    fun getDisbursement(): ApplicantInfo? {
        disbursementResult.value?.let {
            return when (it) {
                is Resource.Success -> (it.data as ApplicantInfo?)
                else -> return null
            }
        }; return null
    }
}
