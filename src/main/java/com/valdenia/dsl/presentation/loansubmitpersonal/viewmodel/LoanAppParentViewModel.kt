/*
 * Exposes the parent-info save use case publicly alongside a single-delivery saveResult event
 * carrying a Resource of Boolean, and disposes the use case's subscriptions when the view model is
 * cleared.
 */
package com.valdenia.dsl.presentation.loansubmitpersonal.viewmodel

import android.app.BaseViewModel
import android.app.Resource
import android.app.SaveLoanAppParentInfoUseCase
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanAppParentViewModel @Inject constructor(
    val saveParentUseCase: SaveLoanAppParentInfoUseCase
) : BaseViewModel() {

    val saveResult = SingleLiveEvent<Resource<Boolean>>()

    override fun onCleared() {
        saveParentUseCase.disposables.dispose()
    }
}
