/*
 * Starts generation of a loan document and reports its progress as a one-shot event of
 * Resource<GenerateLoanDocumentInfo>. generateDocument passes the request to the use case with an
 * anonymous BaseObserver whose three callbacks all write to _result. onStart and onError go
 * through StringBuilders helpers, and onSuccess wraps the info in Resource.Success. onCleared
 * disposes the use case's disposables.
 */
package com.valdenia.dsl.presentation.loandocument.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.BaseObserver
import android.app.BaseViewModel
import android.app.GenerateLoanDocumentInfo
import android.app.GenerateLoanDocumentRequest
import android.app.GenerateLoanDocumentUseCase
import android.app.LoanDocumentRequest
import android.app.Resource
import android.app.SingleLiveEvent
import android.app.StringBuilders

@HiltViewModel
class LoanDocumentGenerateViewModel @Inject constructor(
    private val generateLoanDocumentUseCase: GenerateLoanDocumentUseCase
) : BaseViewModel() {
    /**
     * Every callback of generateDocument writes to this one event, and getResult hands out this
     * same instance rather than a read-only view.
     */
    private val _result = SingleLiveEvent<Resource<GenerateLoanDocumentInfo>>()

    fun getResult(): SingleLiveEvent<Resource<GenerateLoanDocumentInfo>> {
        return _result
    }

    override fun onCleared() {
        generateLoanDocumentUseCase.disposables.dispose()
    }

    fun generateDocument(refId: String, topicId: String, docType: String) {
        // The three ids are wrapped in LoanDocumentRequest; the use case sends them as a GenerateLoanDocumentRequest.
        val request = LoanDocumentRequest(refId, topicId, docType)
        generateLoanDocumentUseCase.execute(request, object : BaseObserver<GenerateLoanDocumentInfo>() {
            override fun onStart() {
                StringBuilders.emitSuccessProcessor(null, 1, _result)
            }

            override fun onSuccess(res: GenerateLoanDocumentInfo) {
                _result.k(Resource.Success(res))
            }

            override fun onError(e: Throwable) {
                StringBuilders.emitErrorProcessor(e, _result)
            }
        })
    }

}
