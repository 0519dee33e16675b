/*
 * Cancels either a disbursement or a contract payment through one of two use cases, and publishes
 * the outcome to one shared result holder. Both cancel methods build the same CancelPaymentParam
 * from an id and a type. Each attaches an observer that forwards start, success and error events
 * to that holder. Observers therefore cannot tell which call produced a value, and a later call
 * overwrites the earlier one's result. getCurrentQrPayment reads the payment info back only while
 * the latest value is a Success, and onCleared disposes both use cases' subscriptions.
 */
package com.valdenia.dsl.presentation.loanrefund.viewmodel

import android.app.BaseViewModel
import android.app.CancelContractPaymentUseCase
import android.app.CancelPayment
import android.app.CancelPaymentParam
import android.app.BaseObserver
import android.app.ListDisbursementCancelUseCase
import android.app.MutableLiveData
import android.app.PaymentInfo
import android.app.Resource
import android.app.emitErrorSubject
import android.app.emitSuccessSubject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CancelChannelViewModel @Inject constructor(
    private val cancelDisbursementUseCase: ListDisbursementCancelUseCase,
    private val cancelContractUseCase: CancelContractPaymentUseCase
) : BaseViewModel() {

    /**
     * Written by both cancel flows; the last event from either call wins.
     */
    private val _result = MutableLiveData<Resource<CancelPayment>>()
    val result = _result

    fun cancelDisbursement(disbursementId: String, type: String) {
        cancelDisbursementUseCase.execute(
            CancelPaymentParam(disbursementId, type),
            object : BaseObserver<CancelPayment>() {
                override fun onStart() {
                    // Before any data arrives, the start event is routed to the shared holder
                    // through the base helper, not set directly.
                    emitSuccessSubject(_result)
                }

                override fun onNext(qrPayment: CancelPayment) {
                    // Only this path stores a Success, which is the one shape getCurrentQrPayment
                    // can read payment info from.
                    _result.setValue(Resource.Success(qrPayment))
                }

                override fun onError(error: Throwable) {
                    emitErrorSubject(error, _result)
                }
            }
        )
    }

    fun cancelContract(contractId: String, type: String) {
        cancelContractUseCase.execute(
            CancelPaymentParam(contractId, type),
            object : BaseObserver<CancelPayment>() {
                override fun onStart() {
                    emitSuccessSubject(_result)
                }

                override fun onNext(qrPayment: CancelPayment) {
                    _result.setValue(Resource.Success(qrPayment))
                }

                override fun onError(error: Throwable) {
                    emitErrorSubject(error, _result)
                }
            }
        )
    }

    override fun onCleared() {
        // Each use case owns its own disposables, so both must be disposed to stop any cancel
        // request still running.
        cancelDisbursementUseCase.disposables.dispose()
        cancelContractUseCase.disposables.dispose()
    }

    fun getCurrentQrPayment(): PaymentInfo? {
        // The result is null when nothing has been emitted yet, when the latest value is not a
        // Success, or when the data or its paymentInfo is null.
        return (_result.value as? Resource.Success)?.data?.paymentInfo
    }

}
