/*
 * Holds a verify-PIN result stream in which both the resource and its payload may be null, and
 * disposes the verify-PIN use case's disposables when the view model is cleared.
 */
package com.valdenia.dsl.presentation.pin.viewmodel

import android.app.BaseViewModel
import android.app.OtpResponse
import android.app.Resource
import android.app.SingleLiveEvent
import android.app.VerifyPinUseCase

class VerifyPinViewModel(private val verifyPinUseCase: VerifyPinUseCase) : BaseViewModel() {
    val verifyPinState = SingleLiveEvent<Resource<OtpResponse?>?>()

    override fun onCleared() {
        verifyPinUseCase.disposables.dispose()
    }

}
