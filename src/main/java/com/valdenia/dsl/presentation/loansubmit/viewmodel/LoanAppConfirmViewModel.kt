/*
 * Submits an action on a loan application and reports the request's progress to the UI as Resource
 * values. submitLoanApp packs its three arguments into a TokenActionRequest and passes it to the
 * use case with an observer. That observer writes Loading, Success with the SubmitLoanAppInfo, or
 * Error into responseLiveData.
 */
package com.valdenia.dsl.presentation.loansubmit.viewmodel

import android.app.BaseViewModel
import android.app.Resource
import android.app.ResponseObserver
import android.app.SingleLiveEvent
import android.app.SubmitLoanAppInfo
import android.app.SubmitLoanAppUseCase
import android.app.TokenActionRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanAppConfirmViewModel @Inject constructor(
    private val submitLoanAppUseCase: SubmitLoanAppUseCase
) : BaseViewModel() {

    val responseLiveData = SingleLiveEvent<Resource<SubmitLoanAppInfo>>()

    override fun onCleared() {
        // Ties the use case's disposables to this view model's lifetime; nothing else in this
        // class releases them.
        submitLoanAppUseCase.disposables.dispose()
    }

    fun submitLoanApp(appId: String, action: String, actionToken: String) {
        val req = TokenActionRequest(
            actionToken = actionToken,
            appId = appId,
            action = action,
        )
        submitLoanAppUseCase.execute(req, object : ResponseObserver<SubmitLoanAppInfo>() {
            override fun onRequestStart() {
                responseLiveData.value = Resource.Loading()
            }

            override fun onSuccess(response: SubmitLoanAppInfo) {
                responseLiveData.value = Resource.Success(response)
            }

            override fun onError(error: Throwable) {
                responseLiveData.value = Resource.Error(error)
            }
        })
    }
}
