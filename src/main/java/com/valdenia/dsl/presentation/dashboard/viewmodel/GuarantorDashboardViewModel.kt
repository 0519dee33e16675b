package com.valdenia.dsl.presentation.dashboard.viewmodel

import android.app.BaseViewModel
import android.app.GuarantorAccount
import android.app.ListGuarantorAccountUseCase
import android.app.LoanContractPage
import android.app.LoanContractPersonUseCase
import android.app.MutableLiveData
import android.app.Resource

/**
 * Holds the guarantor dashboard's state.
 */
class GuarantorDashboardViewModel(
    private val getListGuarantorAccountUseCase: ListGuarantorAccountUseCase,
    private val searchLoanContractUseCase: LoanContractPersonUseCase
) : BaseViewModel() {
    val guarantorAccountLiveData: MutableLiveData<Resource<LoanContractPage>> = MutableLiveData()

    val loanContractLiveData: MutableLiveData<Resource<List<GuarantorAccount>>> = MutableLiveData()

    /**
     * Both use cases' subscriptions are disposed here, so pending lookups stop once the view model
     * is cleared.
     */
    override fun onCleared() {
        getListGuarantorAccountUseCase.compositeDisposable.dispose()
        searchLoanContractUseCase.compositeDisposable.dispose()
    }
}
