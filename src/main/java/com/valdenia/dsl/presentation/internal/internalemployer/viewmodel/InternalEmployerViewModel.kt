/*
 * Holds the receipt and download use cases and their result states for the internal employer
 * screens. The use cases are public, so a fragment runs them itself, as InternalEmployerFragment
 * does for receipts.
 */
package com.valdenia.dsl.presentation.internal.internalemployer.viewmodel

import android.app.BaseViewModel
import android.app.DownloadReceiptUseCase
import android.app.GetReceiptUseCase
import android.app.InstallmentResult
import android.app.Resource
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InternalEmployerViewModel @Inject constructor(
    val internalGetReceiptUseCase: GetReceiptUseCase,
    val downloadReceiptUseCase: DownloadReceiptUseCase
) : BaseViewModel() {
    val receiptState = SingleLiveEvent<Resource<InstallmentResult?>>()
    /**
     * Carries a nullable raw okhttp3 ResponseBody rather than a parsed model.
     */
    val downloadState =
        SingleLiveEvent<Resource<okhttp3.ResponseBody?>>()
}
