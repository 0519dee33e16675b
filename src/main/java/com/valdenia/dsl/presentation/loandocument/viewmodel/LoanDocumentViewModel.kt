/*
 * Drives the loan document screen: requestDocument asks for the list of required documents, three
 * entry points fetch a single document through the same use case, and deleteDocument removes one.
 * The fetches and the list request each pass a LoanDocumentDownloadObserver or
 * LoanDocumentDataObserver built around this view model. Deletion reports back only through caller
 * lambdas. State lives in SingleLiveEvent and wg fields exposed through getters that return the
 * same objects. onCleared disposes the disposables of all three use cases.
 */
package com.valdenia.dsl.presentation.loandocument.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.BaseViewModel
import android.app.CompletableCallback
import android.app.DeleteLoanDocumentUseCase
import android.app.DocumentGroup
import android.app.LoanDocumentDataObserver
import android.app.LoanDocumentDownloadObserver
import android.app.LoanDocumentParam
import android.app.LoanDocumentUseCase
import android.app.LoanRequireDocument
import android.app.RequiredLoanDocumentUseCase
import android.app.RequireLoanDocumentParam
import android.app.Resource
import android.app.SingleLiveEvent
import android.app.wg
import java.io.File

@HiltViewModel
class LoanDocumentViewModel @Inject constructor(
    private val requestDocumentUseCase: RequiredLoanDocumentUseCase,
    private val getDocumentUseCase: LoanDocumentUseCase,
    private val deleteDocumentUseCase: DeleteLoanDocumentUseCase,
) : BaseViewModel() {

    private val _documentList = SingleLiveEvent<Resource<List<LoanRequireDocument>>>()

    private val _documentFile = SingleLiveEvent<Resource<File>>()

    /**
     * Starts at false, so getLoading reads false before any change; getLoading also maps a null
     * value to false.
     */
    private val _loading = wg<Boolean>().apply { value = false }

    /**
     * Declared var, and each getter below reads the field afresh, so callers see whichever
     * instance is held at the time of the call.
     */
    private var _errorMessage = wg<String>()

    private var _statusMessage = wg<String>()

    private var _completed = wg<Boolean>()

    fun getDocumentList(): SingleLiveEvent<Resource<List<LoanRequireDocument>>> = _documentList

    fun getDocumentFile(): SingleLiveEvent<Resource<File>> = _documentFile

    val errorMessage get() = _errorMessage

    val statusMessage get() = _statusMessage

    val completed get() = _completed

    override fun onCleared() {
        requestDocumentUseCase.disposables.dispose()
        getDocumentUseCase.disposables.dispose()
        deleteDocumentUseCase.disposables.dispose()
    }

    fun deleteDocument(
        docId: String,
        refId: String,
        topicId: String,
        appStatusCode: String,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        // docId travels as formId. Start, end and refusal are reported through OperationCallback,
        // not through a LiveData.
        deleteDocumentUseCase.execute(
            LoanDocumentParam(
                refId = refId,
                docId = docId,
                topicId = topicId,
                appStatusCode = appStatusCode
            ),
            OperationCallback(onStart, onComplete, onFailure)
        )
    }

    fun updateDocumentField(
        form: String,
        refId: String,
        appStatusCode: String,
        group: DocumentGroup,
    ) {
        // The form id is the second constructor argument and decides which flags are copied. For
        // group.formId "F1" and form "F1" with formStaticFlag true, tempDocFlag becomes false. For
        // any other form the example flag is used, so exampleStaticFlag false gives tempDocFlag
        // true.
        val param =
            LoanDocumentParam(refId, form, group.topicId, appStatusCode).apply {
                if (form == group.formId) {
                    formStaticFlag = group.formStaticFlag
                    tempDocFlag = group.formStaticFlag.not()
                } else {
                    exampleStaticFlag = group.exampleStaticFlag
                    tempDocFlag = group.exampleStaticFlag.not()
                }
            }
        getDocumentUseCase.execute(param, LoanDocumentDownloadObserver(this))
    }

    fun fetchDocument(
        refId: String,
        docId: String,
        topicId: String,
        appStatusCode: String,
        format: String? = null
    ) {
        // format is left null by default, and tempDocFlag is not set here, unlike downloadPdf and
        // updateDocumentField.
        getDocumentUseCase.execute(
            LoanDocumentParam(
                refId = refId,
                docId = docId,
                topicId = topicId,
                appStatusCode = appStatusCode,
                format = format
            ),
            LoanDocumentDownloadObserver(this)
        )
    }

    fun downloadPdf(
        refId: String,
        docId: String,
        topicId: String,
        appStatusCode: String,
        isTemplate: Boolean
    ) {
        // Same use case and observer as fetchDocument, but format is fixed to "pdf" and isTemplate
        // is sent as tempDocFlag.
        getDocumentUseCase.execute(
            LoanDocumentParam(
                refId = refId,
                docId = docId,
                topicId = topicId,
                appStatusCode = appStatusCode,
                tempDocFlag = isTemplate,
                format = "pdf"
            ),
            LoanDocumentDownloadObserver(this)
        )
    }

    fun requestDocument(
        refId: String,
        appStatusCode: String,
        clientType: String? = null,
        performanceType: String? = null
    ) {
        // clientType is sent as functionName and performanceType as personTypeCode; both may be
        // null.
        requestDocumentUseCase.execute(
            RequireLoanDocumentParam(
                refId = refId,
                appStatusCode = appStatusCode,
                functionName = clientType,
                personTypeCode = performanceType
            ), LoanDocumentDataObserver(this)
        )
    }

    fun getLoading(): Boolean {
        return _loading.value ?: false
    }

    /**
     * Adapts the three lambdas to CompletableCallback for deleteDocument: the start, the server's
     * completion and its refusal.
     */
    private class OperationCallback(
        private val onStartAction: () -> Unit,
        private val onCompleteAction: () -> Unit,
        private val onFailureAction: (Throwable) -> Unit
    ) : CompletableCallback() {
        /**
         * onStart and onSubscribed both run the start lambda, so a caller's onStart can be invoked
         * twice for one deletion if both fire.
         */
        override fun onStart() {
            onStartAction()
        }

        override fun onSubscribed() {
            onStartAction()
        }

        override fun onComplete() {
            onCompleteAction()
        }

        override fun onError(e: Throwable) {
            onFailureAction(e)
        }
    }
}
