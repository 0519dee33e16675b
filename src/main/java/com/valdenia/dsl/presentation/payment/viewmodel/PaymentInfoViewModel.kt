package com.valdenia.dsl.presentation.payment.viewmodel

import android.app.BaseViewModel
import android.app.GetPaymentInfoUseCase
import android.app.PaymentDetailModel
import android.app.Resource
import android.app.SingleLiveEvent
import androidx.lifecycle.LiveData

class PaymentInfoViewModel(
    private val getPaymentInfoUseCase: GetPaymentInfoUseCase
) : BaseViewModel() {

    private val _paymentInfoResult = SingleLiveEvent<Resource<PaymentDetailModel>>()
    /**
     * Exposed as read-only LiveData so observers cannot post results; only this ViewModel writes
     * to the backing event.
     */
    val paymentInfoLiveData: LiveData<Resource<PaymentDetailModel>> = _paymentInfoResult

    val totalAmount = SingleLiveEvent<Double>()
    val message = SingleLiveEvent<String>()

    override fun onCleared() {
        // Disposes the use case's subscriptions so none outlive the ViewModel.
        getPaymentInfoUseCase.disposables.dispose()
    }
}
