package com.valdenia.dsl.presentation.pin.viewmodel

import android.app.BaseViewModel
import android.app.CreatePinParam
import android.app.CreatePinUseCase
import android.app.DisposableObserverBase
import android.app.MutableLiveData
import android.app.Resource
import android.app.SingleLiveEvent
import android.app.emitErrorWithParseMessage
import android.app.emitLoading

class CreatePinViewModel(private val createPinUseCase: CreatePinUseCase) : BaseViewModel() {
    val pinState = SingleLiveEvent<Resource<Boolean>>()

    private val pinInput = MutableLiveData<String>()
    val confirmPinInput = MutableLiveData<String>()

    /**
     * Empty when nothing has been entered yet, so callers never see null.
     */
    val pinInputValue: String
        get() = pinInput.value ?: ""

    override fun onCleared() {
        createPinUseCase.disposables.dispose()
    }

    fun createPin(pin: String) {
        // The confirmation is read when the call is made; if none was entered, it is sent as an
        // empty string rather than null.
        createPinUseCase.execute(
            CreatePinParam(pin, confirmPinInput.value ?: ""),
            object : DisposableObserverBase<Boolean>() {
                override fun onSubscribed() {
                    // Loading is posted as soon as the request subscribes, before any result
                    // arrives.
                    pinState.emitLoading()
                }
                override fun onComplete() {
                    pinState.value = Resource.Success(true)
                }
                override fun onError(e: Throwable) {
                    pinState.emitErrorWithParseMessage(e)
                }
            }
        )
    }
}
