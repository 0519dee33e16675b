/*
 * Exposes two one-shot events, a list of PersonStatusInfo and a Boolean status, each wrapped in a
 * Resource, for the results of the status-check and profile-edit use cases that callers run
 * through the public fields.
 */
package com.valdenia.dsl.presentation.loansigncontract.viewmodel

import android.app.BaseViewModel
import android.app.CheckPersonStatusUseCase
import android.app.EditProfileLoanSignContractUseCase
import android.app.PersonStatusInfo
import android.app.Resource
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignContractStatusViewModel @Inject constructor(val checkPersonStatusUseCase: CheckPersonStatusUseCase,
                                  val editProfileLoanSignContractUseCase: EditProfileLoanSignContractUseCase) : BaseViewModel() {

    val contractListState = SingleLiveEvent<Resource<List<PersonStatusInfo>>>()
    val personStatusState = SingleLiveEvent<Resource<Boolean>>()

    /**
     * Disposes both use cases' disposables when the view model is cleared, so no result is posted
     * after the screen goes away.
     */
    override fun onCleared() {
        checkPersonStatusUseCase.disposables.dispose()
        editProfileLoanSignContractUseCase.disposables.dispose()
    }
}
