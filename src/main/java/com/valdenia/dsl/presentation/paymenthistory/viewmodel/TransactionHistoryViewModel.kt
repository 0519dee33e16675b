/*
 * Holds two single-delivery LiveData streams, one carrying a payment receipt result and one
 * carrying a transaction history result, and exposes the history's items for reading. Hilt injects
 * both use cases, and their disposables are disposed when the view model is cleared.
 */
package com.valdenia.dsl.presentation.paymenthistory.viewmodel

import android.app.BaseViewModel
import android.app.GetPaymentReceipt
import android.app.GetPaymentReceiptUseCase
import android.app.GetTransactionHistoryUseCase
import android.app.PaymentHistoryItem
import android.app.Resource
import android.app.SingleLiveEvent
import android.app.TransactionHistory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TransactionHistoryViewModel @Inject constructor(
    val paymentHistoryUseCase: GetTransactionHistoryUseCase,
    val getPaymentReceiptUseCase: GetPaymentReceiptUseCase
): BaseViewModel() {
    val historyState = SingleLiveEvent<Resource<GetPaymentReceipt>>()
    /**
     * This stream carries the TransactionHistory result, and the transactions getter below reads
     * its items only while it holds a Success.
     */
    val receiptState = SingleLiveEvent<Resource<TransactionHistory>>()
    // Read from the latest history each time (null until a history has arrived).
    val transactions: List<PaymentHistoryItem>? get() =
        (receiptState.value as? Resource.Success<TransactionHistory>)?.data?.items
    override fun onCleared() {
        paymentHistoryUseCase.disposables.dispose()
        getPaymentReceiptUseCase.disposables.dispose()
    }
}
