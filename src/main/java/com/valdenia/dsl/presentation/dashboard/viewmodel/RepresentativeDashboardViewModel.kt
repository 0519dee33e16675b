/*
 * Holds the representative dashboard's disbursement search result and loan contract page as
 * LiveData. Both use cases are public so callers can start loads directly. When the view model is
 * discarded, onCleared disposes each use case's events, ending any subscription still waiting on
 * them.
 */
package com.valdenia.dsl.presentation.dashboard.viewmodel

import android.app.BaseViewModel
import android.app.LoanAppDisbursementUseCase
import android.app.LoanContractPage
import android.app.LoanContractPersonUseCase
import android.app.MutableLiveData
import android.app.Resource
import android.app.SearchDisbursementResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RepresentativeDashboardViewModel @Inject constructor(
    val searchDisbursementUseCase: LoanAppDisbursementUseCase,
    val searchLoanContractUseCase: LoanContractPersonUseCase
) : BaseViewModel() {
    val disbursementLiveData: MutableLiveData<Resource<SearchDisbursementResult>> = MutableLiveData()

    val loanContractLiveData: MutableLiveData<Resource<LoanContractPage>> = MutableLiveData()

    override fun onCleared() {
        searchDisbursementUseCase.events.dispose()
        searchLoanContractUseCase.events.dispose()
    }
}
