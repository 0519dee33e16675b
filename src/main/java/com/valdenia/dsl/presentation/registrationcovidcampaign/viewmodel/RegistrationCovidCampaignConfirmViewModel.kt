/*
 * Holds a single-use event slot for a nullable Boolean registration result and, when the view
 * model is cleared, calls d() on the injected use case's a field.
 */
package com.valdenia.dsl.presentation.registrationcovidcampaign.viewmodel

import android.app.BaseViewModel
import android.app.InsertTdrRegisterUseCase
import android.app.SingleLiveEvent
import android.app.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegistrationCovidCampaignConfirmViewModel @Inject constructor(val insertTdrRegisterUseCase: InsertTdrRegisterUseCase) :
    BaseViewModel() {
        val registerResult = SingleLiveEvent<Resource<Boolean?>>()
    /**
     * Runs when the owner of this ViewModel is finished for good, not on configuration changes.
     */
    override fun onCleared() {
        insertTdrRegisterUseCase.a.d()
    }

}
