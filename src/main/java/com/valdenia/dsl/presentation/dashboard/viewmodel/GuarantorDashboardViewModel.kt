/*
 * Holds the guarantor dashboard's LoanContractPage result and AccountItem list as LiveData. Both
 * use cases are public so callers can run them directly. When the view model is discarded,
 * onCleared disposes each use case's events.
 */
package com.valdenia.dsl.presentation.dashboard.viewmodel

import android.app.BaseViewModel
import android.app.AccountItem
import android.app.ListGuarantorAccountUseCase
import android.app.LoanContractPage
import android.app.LoanContractPersonUseCase
import android.app.MutableLiveData
import android.app.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GuarantorDashboardViewModel @Inject constructor(
    val getListGuarantorAccountUseCase: ListGuarantorAccountUseCase,
    val searchLoanContractUseCase: LoanContractPersonUseCase
) : BaseViewModel() {
    val guarantorAccountLiveData: MutableLiveData<Resource<LoanContractPage>> = MutableLiveData()

    val loanContractLiveData: MutableLiveData<Resource<List<AccountItem>>> = MutableLiveData()

    override fun onCleared() {
        getListGuarantorAccountUseCase.events.dispose()
        searchLoanContractUseCase.events.dispose()
    }
}
