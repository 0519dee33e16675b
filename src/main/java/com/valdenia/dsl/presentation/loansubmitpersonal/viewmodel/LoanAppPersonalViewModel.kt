/*
 * Holds two personal-info use cases, one for adding and one for updating, each paired with a
 * single-delivery event: addResult carries a Resource of Unit, and updateResult carries a Resource
 * of LoanAppPersonalInfo. Only the update use case is public, and onCleared disposes the
 * subscriptions of both.
 */
package com.valdenia.dsl.presentation.loansubmitpersonal.viewmodel

import android.app.AddLoanAppPersonalInfoUseCase
import android.app.BaseViewModel
import android.app.LoanAppPersonalInfo
import android.app.PersonalInfoUpdateUseCase
import android.app.Resource
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanAppPersonalViewModel @Inject constructor(
    private val addLoanAppPersonalUseCase: AddLoanAppPersonalInfoUseCase,
    val updatePersonalUseCase: PersonalInfoUpdateUseCase,
) : BaseViewModel() {
    val addResult = SingleLiveEvent<Resource<Unit>>()
    val updateResult = SingleLiveEvent<Resource<LoanAppPersonalInfo>>()

    override fun onCleared() {
        addLoanAppPersonalUseCase.disposables.dispose()
        updatePersonalUseCase.disposables.dispose()
    }
}
