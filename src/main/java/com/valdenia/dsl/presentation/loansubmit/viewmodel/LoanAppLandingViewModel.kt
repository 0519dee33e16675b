/*
 * Runs the new-loan-application check and reports its progress to the UI. checkNewLoanApp starts
 * the use case with an observer that turns each callback into a Loading, Success with the
 * LoanAppState, or Error Resource on responseLiveData. onCleared disposes the use case's
 * disposables.
 */
package com.valdenia.dsl.presentation.loansubmit.viewmodel

import android.app.BaseViewModel
import android.app.CheckNewLoanAppUseCase
import android.app.LoanAppState
import android.app.PlaceholderBase
import android.app.Resource
import android.app.ResponseObserver
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanAppLandingViewModel @Inject constructor(
    private val checkNewLoanAppUseCase: CheckNewLoanAppUseCase
) : BaseViewModel() {

    val responseLiveData = SingleLiveEvent<Resource<LoanAppState>>()

    override fun onCleared() {
        checkNewLoanAppUseCase.disposables.dispose()
    }

    fun checkNewLoanApp() {
        checkNewLoanAppUseCase
            .execute(PlaceholderBase(), object : ResponseObserver<LoanAppState>() {
                override fun onRequestStart() {
                    responseLiveData.value = Resource.Loading()
                }

                override fun onSuccess(response: LoanAppState) {
                    responseLiveData.value = Resource.Success(response)
                }

                override fun onError(error: Throwable) {
                    responseLiveData.value = Resource.Error(error)
                }
            })
    }
}
