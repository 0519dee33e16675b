/*
 * Keeps the postponement and suspension status in requestStatus and gives its use case an observer
 * built from this ViewModel. Clearing the ViewModel disposes the disposables of both injected use
 * cases.
 */
package com.valdenia.dsl.presentation.request.viewmodel

import android.app.BaseViewModel
import android.app.CreateReportPersonalStatusInfo
import android.app.MutableLiveData
import android.app.ReportPersonalStatusUseCase
import android.app.RequestStatus
import android.app.RequestStatusUseCase
import android.app.Resource
import android.app.SingleLiveEvent
import android.app.LoanDisbursementRequest
import android.app.RequestStatusObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RequestViewModel @Inject constructor(
    private val getRequestStatusUseCase: RequestStatusUseCase,
    val createReportPersonalStatusUseCase: ReportPersonalStatusUseCase,
) : BaseViewModel() {

    val requestStatus = MutableLiveData<Resource<RequestStatus>>()
    val reportPersonalStatus = SingleLiveEvent<Resource<CreateReportPersonalStatusInfo>>()

    /**
     * Null unless the latest value is Resource.Success, so loading, error and no value yet all
     * read as null.
     */
    val requestStatusValue: RequestStatus?
        get() = (requestStatus.value as? Resource.Success<*>)?.data as RequestStatus?

    /** Asks for the account's postponement and suspension status; requestStatus gets each stage. */
    fun fetchRequestStatus(params: LoanDisbursementRequest) {
        getRequestStatusUseCase.execute(params, RequestStatusObserver(this))
    }

    override fun onCleared() {
        getRequestStatusUseCase.disposables.dispose()
        createReportPersonalStatusUseCase.disposables.dispose()
    }
}
