/*
 * Shows a loan account's statement history as a paged list with a year filter, a retry control and
 * swipe-to-refresh. bindViews wires the listeners, seeds the filter map and adapter, then starts
 * the first load. observeViewModel attaches helper observers to the view model's LiveData.
 * loadAccountHistory resets the offset and turns selectedYear into the year filter before asking
 * the view model for a new paged list. filters and selectedYear are shared state that listeners
 * can change before calling it.
 */
package com.valdenia.dsl.presentation.accounthistory

import android.app.AccountHistoryAdapter
import android.app.AccountHistoryBinding
import android.app.AccountHistoryClickListener
import android.app.AccountHistoryObserver5
import android.app.AccountHistoryPageListener
import android.app.AccountHistoryRefreshListener
import android.app.AccountHistoryStateObserver
import android.app.HistoryFragment
import android.app.InitialLoadingObserver
import android.app.LoadMoreObserver
import android.app.RetryClickListener
import android.app.YearsObserver

import androidx.fragment.app.viewModels

import com.valdenia.dsl.core.extension.toDisplayYearCe
import com.valdenia.dsl.presentation.accounthistory.viewmodel.AccountHistoryViewModel

import th.or.studentloan.app.R

class AccountHistoryFragment : HistoryFragment(R.layout.fragment_account_history) {

    val viewModel: AccountHistoryViewModel by viewModels()
    lateinit var binding: AccountHistoryBinding
    var filters = hashMapOf<String, String>()
    lateinit var pageAdapter: AccountHistoryAdapter
    var yearList: MutableList<String> = arrayListOf()
    var selectedYear = ""
    var hasLoaded : Boolean = false


    override fun bindViews() {
        binding = AccountHistoryBinding.bind(requireView())
        binding.buttonFilterByYear.setOnClickListener(AccountHistoryClickListener(this))
        binding.retry.tvRetry.setOnClickListener(RetryClickListener(this))
        binding.swipeToRefresh.setOnRefreshListener(AccountHistoryRefreshListener(this))
        // Default label: loadAccountHistory maps exactly this string to year "-1", and any other
        // value goes through toDisplayYearCe.
        selectedYear = "แสดงทุกปี"
        // Only size reaches requests unchanged, because offset and year are overwritten on every
        // load.
        filters["offset"] = "1"
        filters["size"] = "10"
        filters["year"] = "-1"
        // Receipt taps go to the view model, which publishes the outcome on requestTrigger.
        pageAdapter = AccountHistoryAdapter(viewReceiptPdfCallBack = {
            viewModel.fetchPaymentReceipt(it)
        })
        binding.recyclerView.adapter = pageAdapter

        // Called while binding, so the first request uses the defaults set above.
        loadAccountHistory()
    }

    override fun observeViewModel() {
        viewModel.result.observe(viewLifecycleOwner, AccountHistoryPageListener(this))

        with(viewModel) {
            years.observe(viewLifecycleOwner, YearsObserver(this@AccountHistoryFragment))
            requestTrigger.observe(viewLifecycleOwner, AccountHistoryObserver5(this@AccountHistoryFragment))
            isInitialLoading.observe(viewLifecycleOwner,
                InitialLoadingObserver(this@AccountHistoryFragment)
            )
            networkState.observe(viewLifecycleOwner, AccountHistoryStateObserver(this@AccountHistoryFragment))
            shouldLoadMore.observe(viewLifecycleOwner, LoadMoreObserver(this@AccountHistoryFragment))
        }
    }

    fun loadAccountHistory() {
        // apply mutates the shared map in place, so the local name and the field are the same
        // object and later loads see these values. offset becomes INITIAL_PAGE + 1, which is "1".
        val filters = this.filters.apply {
            put("offset", INITIAL_PAGE.plus(1).toString())
            put("year", when (selectedYear) {
                "แสดงทุกปี" -> "-1"
                else -> selectedYear.toDisplayYearCe()
            })
        }
        viewModel.getAccountHistory(
            loanType = requireLoanAccount().loanType,
            accNo = requireLoanAccount().accNo,
            filters = filters
        )
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
