/*
 * Collects the entered PIN and an action token, then sends them to the create-PIN use case and
 * reports progress through pinState. The observer given to execute emits loading on start, a
 * Success(true) result on completion, and a parsed error on failure. The use case's disposables
 * are disposed when the view model is cleared.
 */
package com.valdenia.dsl.presentation.pin.viewmodel

import android.app.BaseViewModel
import android.app.CreatePinParam
import android.app.CreatePinUseCase
import android.app.dt1
import android.app.Resource
import android.app.SingleLiveEvent
import android.app.emitErrorWithParseMessage
import android.app.emitLoading
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.observers.DisposableCompletableObserver
import javax.inject.Inject

@HiltViewModel
class CreatePinViewModel @Inject constructor(private val createPinUseCase: CreatePinUseCase) : BaseViewModel() {
    val pinState = SingleLiveEvent<Resource<Boolean>>()

    val enteredPin = dt1<String>()
    val actionToken = dt1<String>()

    /**
     * An unset PIN reads as an empty string, so getPinInput and pin return a non-null value.
     */
    val pinInputValue: String
        get() = enteredPin.value ?: ""

    fun getPinInput(): String = pinInputValue

    fun pin(): String = pinInputValue

    override fun onCleared() {
        createPinUseCase.disposables.dispose()
    }

    fun createPin(pin: String) {
        // The action token is read when the call is made; if none was received, it is sent as an
        // empty string rather than null.
        createPinUseCase.execute(
            CreatePinParam(pin, actionToken.value ?: ""),
            object : DisposableCompletableObserver() {
                override fun onStart() {
                    pinState.emitLoading()
                }
                override fun onComplete() {
                    pinState.k(Resource.Success(true))
                }
                override fun onError(e: Throwable) {
                    pinState.emitErrorWithParseMessage(e)
                }
            }
        )
    }
}
