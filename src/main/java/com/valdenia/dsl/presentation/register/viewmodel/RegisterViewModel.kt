/*
 * Hilt view model holding two injected use cases and a single-shot live event for a string
 * resource. When it is cleared, it empties the disposables container on each use case.
 */
package com.valdenia.dsl.presentation.register.viewmodel

import android.app.BaseViewModel
import android.app.GetActiveLinkUseCase
import android.app.GetDgaUrlUseCase
import android.app.Resource
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegisterViewModel @Inject constructor(
        val openIdUseCase: GetActiveLinkUseCase,
        val dgaUseCase: GetDgaUrlUseCase
): BaseViewModel() {

    val resultLiveData = SingleLiveEvent<Resource<String>>()

    /**
     * Both containers are cleared on teardown so no subscription held there outlives this view
     * model.
     */
    override fun onCleared() {
        openIdUseCase.disposables.clear()
        dgaUseCase.disposables.clear()
    }
}
