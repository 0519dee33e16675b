package com.valdenia.dsl.presentation.requestdocument.viewmodel

import android.app.BaseViewModel
import android.app.DeleteDocumentUseCase

class DeleteDocumentViewModel(
    private val deleteDocumentUseCase: DeleteDocumentUseCase
) : BaseViewModel() {

    override fun onCleared() {
        // Stops pending use-case work so no callback outlives this view model.
        deleteDocumentUseCase.disposables.dispose()
    }
}
