/*
 * Holds the one-shot event for a document-signing result as Resource<ProcessInfo>, exposed through
 * getResult, and on clearing disposes the disposables of signUseCase, which is public so other
 * code can reach it.
 */
package com.valdenia.dsl.presentation.loandocument.viewmodel

import android.app.BaseViewModel
import android.app.ProcessInfo
import android.app.Resource
import android.app.SignDocumentUseCase
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanDocumentSignViewModel @Inject constructor(
    val signUseCase: SignDocumentUseCase,
) : BaseViewModel() {

    private val _result = SingleLiveEvent<Resource<ProcessInfo>>()

    fun getResult(): SingleLiveEvent<Resource<ProcessInfo>> = _result

    override fun onCleared() {
        signUseCase.disposables.dispose()
    }

}
