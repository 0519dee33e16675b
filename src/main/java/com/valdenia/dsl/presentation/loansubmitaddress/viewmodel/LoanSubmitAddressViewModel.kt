package com.valdenia.dsl.presentation.loansubmitaddress.viewmodel

import android.app.BaseViewModel
import android.app.BorrowerRegisterInfo
import android.app.GetBorrowerRegisterUseCase
import android.app.MutableLiveData
import android.app.Resource
import android.app.SaveLoanAppAddressesUseCase
import android.app.SingleLiveEvent

class LoanSubmitAddressViewModel(
    private val saveLoanAppAddressesUseCase: SaveLoanAppAddressesUseCase,
    private val getBorrowerRegisterUseCase: GetBorrowerRegisterUseCase
) : BaseViewModel() {

    val loadingState = SingleLiveEvent<Resource<Boolean>>()

    val addressResult = MutableLiveData<Resource<BorrowerRegisterInfo>>()

    /**
     * Disposes both use cases' subscriptions so no result arrives after the view model is gone. A
     * disposed CompositeDisposable also disposes anything added to it later.
     */
    override fun onCleared() {
        getBorrowerRegisterUseCase.compositeDisposable.dispose()
        saveLoanAppAddressesUseCase.compositeDisposable.dispose()
    }
}
