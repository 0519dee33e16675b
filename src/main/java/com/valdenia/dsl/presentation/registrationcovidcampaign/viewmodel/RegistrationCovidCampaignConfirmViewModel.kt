package com.valdenia.dsl.presentation.registrationcovidcampaign.viewmodel

import android.app.BaseViewModel
import android.app.InsertTdrRegisterUseCase
import android.app.SingleLiveEvent
import android.app.Resource

class RegistrationCovidCampaignConfirmViewModel(private val insertTdrRegisterUseCase: InsertTdrRegisterUseCase) :
    BaseViewModel() {
        val registerResult = SingleLiveEvent<Resource<Boolean?>>()
    override fun onCleared() {
        // Disposes the use case's subscriptions when this view model is cleared, so none outlive
        // it.
        insertTdrRegisterUseCase.disposables.dispose()
    }

}
