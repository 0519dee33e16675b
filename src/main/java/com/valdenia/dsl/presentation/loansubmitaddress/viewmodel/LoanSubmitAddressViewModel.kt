/*
 * A Hilt-injected view model that holds the use cases for saving loan application addresses and
 * for reading borrower register info. It also holds LiveData slots for loading state and for the
 * address result. Its only behaviour is releasing the use cases' subscriptions when it is cleared.
 */
package com.valdenia.dsl.presentation.loansubmitaddress.viewmodel

import android.app.BaseViewModel
import android.app.BorrowerRegisterInfo
import android.app.GetBorrowerRegisterUseCase
import android.app.MutableLiveData
import android.app.Resource
import android.app.SaveLoanAppAddressesUseCase
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanSubmitAddressViewModel @Inject constructor(
    val saveLoanAppAddressesUseCase: SaveLoanAppAddressesUseCase,
    val getBorrowerRegisterUseCase: GetBorrowerRegisterUseCase
) : BaseViewModel() {

    val loadingState = SingleLiveEvent<Resource<Boolean>>()

    /**
     * Nothing in this class writes to addressResult or loadingState, so their values come from
     * outside callers.
     */
    val addressResult = MutableLiveData<Resource<BorrowerRegisterInfo>>()

    override fun onCleared() {
        getBorrowerRegisterUseCase.a.d()
        saveLoanAppAddressesUseCase.disposables.dispose()
    }
}
