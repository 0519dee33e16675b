/*
 * Builds a paged statement-history list for one loan account and fetches payment receipts. Each
 * getAccountHistory call creates a fresh source factory and paged list and pushes them as one
 * LoadResultState into pagedListResult. result, networkState, isInitialLoading and years switchMap
 * onto that state's LiveData, so observers always follow the newest load. Receipt fetches run
 * through their use case with a callback on this view model, and onCleared disposes both use
 * cases' subscriptions.
 */
package com.valdenia.dsl.presentation.accounthistory.viewmodel

import android.app.AccountHistoryBoundaryCallback
import android.app.AccountStatementHistoryUseCase
import android.app.BaseViewModel
import android.app.SingleParam
import android.app.GetPaymentReceipt
import android.app.GetPaymentReceiptUseCase
import android.app.LoadResultState
import android.app.LoanAccountFilterRequest
import android.app.PagedSourceFactory
import android.app.PaymentReceiptCallback
import android.app.Resource
import android.app.StatementHistoryItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import android.app.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

@HiltViewModel
class AccountHistoryViewModel @Inject constructor(
    val accountStatementHistoryUseCase: AccountStatementHistoryUseCase,
    val getPaymentReceiptUseCase: GetPaymentReceiptUseCase,
    ) : BaseViewModel() {
    /**
     * With a page size of 3, the initial load hint is 3 * 2 = 6 items.
     */
    val pageSize = 3
    val requestTrigger = MutableLiveData<Resource<GetPaymentReceipt>>()
    val pagedListResult = MutableLiveData<LoadResultState<StatementHistoryItem>>()
    /**
     * switchMap drops the previous load's sources when pagedListResult is replaced, so a reload
     * does not mix old and new lists.
     */
    val result = pagedListResult.switchMap { it.result }
    val networkState = pagedListResult.switchMap { it.networkState }
    val isInitialLoading = pagedListResult.switchMap { it.isInitialLoading }
    val years = pagedListResult.switchMap { it.years }
    val shouldLoadMore = MutableLiveData<Boolean>()

    fun getAccountHistory(
        loanType: String,
        accNo: String,
        filters: HashMap<String, String>,
    ) {
        // Reset before each new list is built.
        shouldLoadMore.value = false
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize * 2)
            .setEnablePlaceholders(false)
            .build()
        // A new factory per call means each reload queries with the current filters map and gets
        // its own status LiveData.
        val sourceFactory = PagedSourceFactory(
            LoanAccountFilterRequest(loanType, accNo, filters),
            accountStatementHistoryUseCase
        )
        val pagedList = LivePagedListBuilder(sourceFactory, config)
            .setBoundaryCallback(AccountHistoryBoundaryCallback(this))
            .build()
        val result = LoadResultState(
            pagedList,
            networkState = sourceFactory.resultLiveData,
            isInitialLoading = sourceFactory.loadingLiveData,
            years = sourceFactory.keywordsLiveData
        )
        // Setting this value switches every derived LiveData above to this load's sources.
        pagedListResult.value = result
    }

    fun fetchPaymentReceipt(receiptId: String) {
        getPaymentReceiptUseCase.execute(SingleParam(receiptId), PaymentReceiptCallback(this))
    }

    /**
     * Disposing each use case's subscriptions stops pending history or receipt requests from
     * delivering results after the view model is gone.
     */
    override fun onCleared() {
        accountStatementHistoryUseCase.disposables.dispose()
        getPaymentReceiptUseCase.disposables.dispose()
    }
}
