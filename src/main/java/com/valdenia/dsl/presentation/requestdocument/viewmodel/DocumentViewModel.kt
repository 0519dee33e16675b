/*
 * Backs the required-document screen with public LiveData for the document list, the postpone and
 * suspension request outcomes, and a fetched file. loadDocument starts a document fetch and passes
 * a subscriber that wraps this ViewModel. The documents getter reads the current list back from
 * documentsResult. onCleared releases each of the four use cases.
 */
package com.valdenia.dsl.presentation.requestdocument.viewmodel

import android.app.BaseViewModel
import android.app.DocumentParam
import android.app.DocumentUploadSubscriber
import android.app.GetDocumentUseCase
import android.app.GetRequiredDocumentUseCase
import android.app.GetSuspendRequestUseCase
import android.app.MutableLiveData
import android.app.PostponeInfo
import android.app.PostponeRequestUseCase
import android.app.RequireDocument
import android.app.Resource
import android.app.SingleLiveEvent
import android.app.SuspensionInfo

import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject

@HiltViewModel
class DocumentViewModel @Inject constructor(
    val requestDocumentUseCase: GetRequiredDocumentUseCase,
    val postponeRequestUseCase: PostponeRequestUseCase,
    val suspensionRequestUserCase: GetSuspendRequestUseCase,
    private val getDocumentUseCase: GetDocumentUseCase
) : BaseViewModel() {

    val documentsResult: MutableLiveData<Resource<List<RequireDocument>>> = MutableLiveData()

    val requestResult: MutableLiveData<Resource<PostponeInfo>> = MutableLiveData()

    val suspensionResult: MutableLiveData<Resource<SuspensionInfo>> = MutableLiveData()

    /**
     * Unlike the other results, the file is held in a SingleLiveEvent rather than a plain
     * MutableLiveData.
     */
    val fileResult: SingleLiveEvent<Resource<File>> = SingleLiveEvent()

    /**
     * Yields data only when the last value is a Resource.Success. Any other state, no value yet,
     * or a Success with null data gives an empty list, so callers never get null.
     */
    val documents: List<RequireDocument> get() = (documentsResult.value as? Resource.Success)?.data ?: emptyList()

    /**
     * Both ids are packed into a DocumentParam in the order exampleId, topicId.
     */
    fun loadDocument(exampleId: String, topicId: String) {
        getDocumentUseCase.execute(DocumentParam(exampleId, topicId),
            DocumentUploadSubscriber(this)
        )
    }

    override fun onCleared() {
        requestDocumentUseCase.disposables.dispose()
        postponeRequestUseCase.disposables.dispose()
        suspensionRequestUserCase.disposables.dispose()
        getDocumentUseCase.events.dismiss()
    }
}
