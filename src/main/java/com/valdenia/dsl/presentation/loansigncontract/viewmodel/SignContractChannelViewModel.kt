/*
 * Holds two one-shot events, each carrying a Resource<String>, for the open-id and DGA-URL
 * results; callers run the two use cases through the public fields and post what comes back into
 * these events.
 */
package com.valdenia.dsl.presentation.loansigncontract.viewmodel

import android.app.BaseViewModel
import android.app.GetDgaUrlUseCase
import android.app.LoanContractOpenIdUseCase
import android.app.Resource
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignContractChannelViewModel @Inject constructor(val getLoanContractOpenIdUseCase: LoanContractOpenIdUseCase,
                                   val getDGAUseCase: GetDgaUrlUseCase
) : BaseViewModel() {

    val openIdState = SingleLiveEvent<Resource<String>>()
    val dgaState = SingleLiveEvent<Resource<String>>()

    /**
     * Disposes both use cases' disposables when the view model is cleared, so their pending work
     * does not deliver into events nobody observes any more.
     */
    override fun onCleared() {
        getLoanContractOpenIdUseCase.disposables.dispose()
        getDGAUseCase.disposables.dispose()
    }
}
