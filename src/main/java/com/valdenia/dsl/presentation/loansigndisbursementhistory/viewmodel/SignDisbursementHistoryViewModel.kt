/*
 * Hilt-built view model that exposes the two use cases the disbursement history fragment calls,
 * plus a SingleLiveEvent carrying the search result.
 */
package com.valdenia.dsl.presentation.loansigndisbursementhistory.viewmodel

import android.app.BaseViewModel
import android.app.LoanAppDisbursementUseCase
import android.app.Resource
import android.app.SearchDisbursementResult
import android.app.SessionRoleUseCase
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignDisbursementHistoryViewModel @Inject constructor(
    val searchDisbursementUseCase: LoanAppDisbursementUseCase,
    val getPersonTypeUseCase: SessionRoleUseCase
) : BaseViewModel() {
    val searchResult = SingleLiveEvent<Resource<SearchDisbursementResult>>()

    override fun onCleared() {
        // Disposes the search use case's subscriptions, so pending work is dropped once the view
        // model is cleared.
        searchDisbursementUseCase.disposables.dispose()
    }
}
