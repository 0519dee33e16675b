/*
 * Keeps a LoanContractPage search result, wrapped in a Resource, in a LiveValue; callers run the
 * search use case through the public field, and the session-role use case is exposed beside it.
 */
package com.valdenia.dsl.presentation.loansigncontract.viewmodel

import android.app.BaseViewModel
import android.app.LiveValue
import android.app.LoanContractPage
import android.app.LoanContractPersonUseCase
import android.app.Resource
import android.app.SessionRoleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignContractLandingViewModel @Inject constructor(
        val searchLoanContractUseCase: LoanContractPersonUseCase,
        val getPersonTypeUseCase: SessionRoleUseCase
) : BaseViewModel() {

    val searchResult = LiveValue<Resource<LoanContractPage>>()

    /**
     * Only the search use case's disposables are disposed on clear.
     */
    override fun onCleared() {
        searchLoanContractUseCase.disposables.dispose()
    }
}
