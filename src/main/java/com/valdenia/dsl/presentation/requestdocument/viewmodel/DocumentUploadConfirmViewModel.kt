/*
 * Holds the outcomes of postpone and suspension updates, one LiveData field each, with the two
 * update use cases injected by Hilt. Nothing in this class writes to either field, and clearing
 * the ViewModel disposes both use cases' subscriptions.
 */
package com.valdenia.dsl.presentation.requestdocument.viewmodel

import android.app.BaseViewModel
import android.app.MutableLiveData
import android.app.Resource
import android.app.UpdatePostponeInfo
import android.app.UpdatePostponeUseCase
import android.app.UpdateSuspensionInfo
import android.app.UpdateSuspensionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DocumentUploadConfirmViewModel @Inject constructor(
    val updatePostponeUseCase: UpdatePostponeUseCase,
    val updateSuspensionUseCase: UpdateSuspensionUseCase
) : BaseViewModel() {

    /**
     * Public and mutable, so code outside this class can set the Resource state of a postpone
     * update here.
     */
    val postponeResult = MutableLiveData<Resource<UpdatePostponeInfo>>()
    val suspensionResult = MutableLiveData<Resource<UpdateSuspensionInfo>>()

    override fun onCleared() {
        updatePostponeUseCase.disposables.dispose()
        updateSuspensionUseCase.disposables.dispose()
    }
}
