/*
 * Holds a one-shot event for a resource-wrapped list of person status results, and disposes the
 * status use case's subscriptions when this view model is cleared.
 */
package com.valdenia.dsl.presentation.loancontractstatus.viewmodel

import android.app.BaseViewModel
import android.app.CheckPersonStatusUseCase
import android.app.PersonStatusInfo
import android.app.Resource
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanContractStatusViewModel @Inject constructor(
    val checkPersonStatusUseCase: CheckPersonStatusUseCase
) :
    BaseViewModel() {

    val statusResult = SingleLiveEvent<Resource<List<PersonStatusInfo>>>()

    override fun onCleared() {
        // Disposes the use case's own disposables so its subscriptions stop once this view model
        // is gone.
        checkPersonStatusUseCase.disposables.dispose()
    }

}
