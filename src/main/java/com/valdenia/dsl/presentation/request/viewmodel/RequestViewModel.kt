package com.valdenia.dsl.presentation.request.viewmodel

import android.app.BaseViewModel
import android.app.CreateReportPersonalStatusInfo
import android.app.MutableLiveData
import android.app.ReportPersonalStatusUseCase
import android.app.RequestStatus
import android.app.RequestStatusUseCase
import android.app.Resource
import android.app.SingleLiveEvent

class RequestViewModel(
    private val getRequestStatusUseCase: RequestStatusUseCase,
    private val createReportPersonalStatusUseCase: ReportPersonalStatusUseCase,
) : BaseViewModel() {

    val requestStatus = MutableLiveData<Resource<RequestStatus>>()
    val reportPersonalStatus = SingleLiveEvent<Resource<CreateReportPersonalStatusInfo>>()

    /**
     * This is null unless requestStatus holds a Resource.Success. Other states, or no value yet,
     * give null.
     */
    val requestStatusValue: RequestStatus?
        get() = (requestStatus.value as? Resource.Success<*>)?.data as RequestStatus?

    override fun onCleared() {
        // Both use cases' subscriptions are disposed when the ViewModel is cleared, so their
        // pending work does not outlive it.
        getRequestStatusUseCase.disposables.dispose()
        createReportPersonalStatusUseCase.disposables.dispose()
    }
}
