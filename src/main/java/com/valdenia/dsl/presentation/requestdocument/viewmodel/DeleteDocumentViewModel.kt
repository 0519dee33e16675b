/*
 * Holds an injected document-deletion use case for the screen and, when the ViewModel is cleared,
 * disposes that use case's subscriptions.
 */
package com.valdenia.dsl.presentation.requestdocument.viewmodel

import android.app.BaseViewModel
import android.app.DeleteDocumentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeleteDocumentViewModel @Inject constructor(
    val deleteDocumentUseCase: DeleteDocumentUseCase
) : BaseViewModel() {

    override fun onCleared() {
        deleteDocumentUseCase.disposables.dispose()
    }
}
