/*
 * Holds the two use cases that the history fragment calls directly and the searchResults event
 * that the fragment observes. When the view model is cleared, it disposes the search use case's
 * disposables so pending searches are dropped.
 */
package com.valdenia.dsl.presentation.loansigncontracthistory.viewmodel

import android.app.BaseViewModel
import android.app.LoanContractPage
import android.app.LoanContractPersonUseCase
import android.app.Resource
import android.app.SessionRoleUseCase
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignContractHistoryViewModel @Inject constructor(
    val searchLoanContractUseCase: LoanContractPersonUseCase,
    val getPersonTypeUseCase: SessionRoleUseCase
) : BaseViewModel() {

    val searchResults = SingleLiveEvent<Resource<LoanContractPage>>()

    override fun onCleared() {
        searchLoanContractUseCase.disposables.dispose()
    }

}
