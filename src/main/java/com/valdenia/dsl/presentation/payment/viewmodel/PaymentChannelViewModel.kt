/*
 * Exposes one single-shot result event per payment channel (QR, ATM and counter) alongside the
 * three use cases that produce those payments, and ties the use cases' subscriptions to its own
 * lifetime.
 */
package com.valdenia.dsl.presentation.payment.viewmodel

import android.app.AtmPayment
import android.app.BaseViewModel
import android.app.CounterPayment
import android.app.CounterPaymentUseCase
import android.app.GetAtmPaymentUseCase
import android.app.GetQrPaymentUseCase
import android.app.QrPayment
import android.app.Resource
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentChannelViewModel @Inject constructor(
    val qrUseCase: GetQrPaymentUseCase,
    val atmUseCase: GetAtmPaymentUseCase,
    val counterUseCase: CounterPaymentUseCase
) : BaseViewModel() {

    val qrResult = SingleLiveEvent<Resource<QrPayment>>()
    val atmResult = SingleLiveEvent<Resource<AtmPayment>>()
    val counterResult = SingleLiveEvent<Resource<CounterPayment>>()

    /**
     * Disposes each use case's subscriptions when the view model is cleared, so no request
     * outlives it.
     */
    override fun onCleared() {
        qrUseCase.disposables.dispose()
        atmUseCase.disposables.dispose()
        counterUseCase.disposables.dispose()
    }
}
