package com.valdenia.dsl.presentation.payment.viewmodel

import android.app.BaseViewModel
import android.app.GetPaymentInfoUseCase
import android.app.PaymentDetailModel
import android.app.Resource
import android.app.SingleLiveEvent
import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentInfoViewModel @Inject constructor(
    val getPaymentInfoUseCase: GetPaymentInfoUseCase
) : BaseViewModel() {

    val paymentInfoResult = SingleLiveEvent<Resource<PaymentDetailModel>>()
    /**
     * Exposed as read-only LiveData so observers cannot post results; the use case's observer
     * (PaymentInfoObserver) writes to the backing event.
     */
    val paymentInfoLiveData: LiveData<Resource<PaymentDetailModel>> = paymentInfoResult

    val totalAmount = SingleLiveEvent<Double>()
    val message = SingleLiveEvent<String>()

    /** Hides the due and overdue cards while set; nothing in the first commit sets it. */
    var isHidden: Boolean = false

    override fun onCleared() {
        // Disposes the use case's subscriptions so none outlive the ViewModel.
        getPaymentInfoUseCase.disposables.dispose()
    }
}
