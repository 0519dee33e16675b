/*
 * Holds loan application state shared by the loan submit screens. This state is a fetched
 * LoanAppInfo wrapped in a Resource, plus holders for the app id, status detail, overtime flag and
 * submit response, and a borrower record. Only fetchLoanApp writes here, moving loanAppLiveData
 * through Loading, Success and Error. The other holders and loanAppRecord are left for callers to
 * set. The getters read current values synchronously.
 */
package com.valdenia.dsl.presentation.loansubmit.viewmodel

import android.app.BaseViewModel
import android.app.BorrowerInfo
import android.app.GetLoanAppUseCase
import android.app.LiveDataHolder
import android.app.LoanAppInfo
import android.app.LoanAppStatus
import android.app.Resource
import android.app.ResponseObserver
import android.app.SingleParam
import android.app.SubmitLoanAppInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanAppViewModel @Inject constructor(
    private val getLoanAppUseCase: GetLoanAppUseCase
) : BaseViewModel() {

    val loanAppLiveData = LiveDataHolder<Resource<LoanAppInfo>>()
    val appIdLiveData = LiveDataHolder<String>()
    val loanAppDetailLiveData = LiveDataHolder<LoanAppStatus>()
    val overtimeLiveData = LiveDataHolder(false)
    val submitResponseLiveData = LiveDataHolder<SubmitLoanAppInfo>()

    var loanAppRecord: BorrowerInfo? = null

    override fun onCleared() {
        getLoanAppUseCase.disposables.dispose()
    }

    fun getAppId(): String {
        // An unset app id comes back as an empty string rather than null.
        return appIdLiveData.value ?: ""
    }

    fun getReferenceNo(): String? {
        // Null until loanAppDetailLiveData is set by a caller, or when that detail has no
        // appStatusCode.
        return loanAppDetailLiveData.value?.appStatusCode
    }

    fun fetchLoanApp(appId: String) {
        getLoanAppUseCase.execute(SingleParam(appId), object : ResponseObserver<LoanAppInfo>() {
            override fun onRequestStart() {
                loanAppLiveData.value = Resource.Loading()
            }

            override fun onSuccess(response: LoanAppInfo) {
                loanAppLiveData.value = Resource.Success(response)
            }

            override fun onError(error: Throwable) {
                loanAppLiveData.value = Resource.Error(error)
            }
        })
    }

    fun getLoanApp(): LoanAppInfo? {
        val resource = loanAppLiveData.value
        // Only a Success yields data; Loading, Error, or a fetch that never ran all return null.
        return if (resource is Resource.Success) resource.data else null
    }


    fun getSubmitResponse(): SubmitLoanAppInfo? {
        return submitResponseLiveData.value
    }

}
