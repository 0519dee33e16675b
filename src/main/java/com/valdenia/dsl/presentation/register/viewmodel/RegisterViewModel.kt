package com.valdenia.dsl.presentation.register.viewmodel

import android.app.BaseViewModel
import android.app.GetActiveLinkUseCase
import android.app.GetDgaUrlUseCase
import android.app.Resource
import android.app.SingleLiveEvent

class RegisterViewModel(
        private val getOpenIdUseCase: GetActiveLinkUseCase,
        private val getDGAUseCase: GetDgaUrlUseCase
): BaseViewModel() {

    val resultLiveData = SingleLiveEvent<Resource<String>>()

    /**
     * Each use case keeps its own disposables, so clearing both here stops their subscriptions
     * once this view model is cleared.
     */
    override fun onCleared() {
        getOpenIdUseCase.disposables.clear()
        getDGAUseCase.disposables.clear()
    }
}
