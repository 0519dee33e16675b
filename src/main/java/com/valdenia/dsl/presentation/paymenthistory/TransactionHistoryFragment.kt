/*
 * Shows a loan account's payment transactions in a list with loading, empty and retry states.
 * bindViews sets up the retry button, the adapter and a debounced year-filter button, then starts
 * the first load. loadTransactions runs the view model's history use case, whose observer reports
 * back to the view model, and observeViewModel passes receipt and history state to observers built
 * around this fragment. updateTransactions fills the adapter and chooses between the list and the
 * empty state.
 */
package com.valdenia.dsl.presentation.paymenthistory

import android.app.HistoryFragment
import android.app.FragmentTransactionHistoryBinding
import android.app.HistoryStateObserver
import android.app.LoanAccountParams
import android.app.PaymentHistoryItem
import android.app.ReceiptStateObserver
import android.app.TransactionHistoryAdapter
import android.app.TransactionHistoryObserver
import android.app.TransactionReceiptClickHandler
import android.app.ViewClickObservable
import android.app.YearFilterConsumer
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.paymenthistory.viewmodel.TransactionHistoryViewModel
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class TransactionHistoryFragment :
    HistoryFragment(R.layout.fragment_transaction_history) {
    val viewModel: TransactionHistoryViewModel by viewModels()

    var years: List<String> = emptyList()
    var selectedYear: String = ""

    /**
     * Set in bindViews, and every helper below reads it, so none of them may run before bindViews.
     */
    lateinit var binding: FragmentTransactionHistoryBinding

    private lateinit var paymentHistoryAdapter: TransactionHistoryAdapter

    override fun observeViewModel() {
        viewModel.receiptState.observe(viewLifecycleOwner, ReceiptStateObserver(this))

        viewModel.historyState.observe(viewLifecycleOwner, HistoryStateObserver(this))
    }

    override fun bindViews() {
        binding = FragmentTransactionHistoryBinding.bind(requireView()).apply {
            retry.tvRetry.setOnClickListener {
                loadTransactions()
            }
        }

        paymentHistoryAdapter = TransactionHistoryAdapter(TransactionReceiptClickHandler(this))

        // Payment status entries from the master data group are given to the adapter before it is
        // attached to the list.
        paymentHistoryAdapter.paymentStatusList =
            masterDataRepository.getMasterByGroup("DMS_PAYMENT_STATUS")

        binding.recyclerView.adapter = paymentHistoryAdapter

        // Taps on the year filter are debounced by 150 ms, so a burst of taps reaches the consumer
        // once, on the main thread. The subscription is added to the fragment's disposables.
        ViewClickObservable(binding.buttonFilterByYear)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(YearFilterConsumer(this), { it.printStackTrace() })
            .also(disposables::add)

        // The default selection is set before the first load, so an empty first result shows the
        // general empty message.
        selectedYear = "แสดงทุกปี"
        loadTransactions()
    }

    private fun showTransactions() {
        binding.recyclerView.toVisible()
        hideLoading()
        hideEmptyState()
        showHeader()
    }

    private fun hideList() {
        binding.recyclerView.toGone()
    }

    private fun hideEmptyState() {
        binding.empty.toGone()
    }

    private fun hideLoading() {
        binding.loading.toGone()
    }

    private fun showHeader() {
        binding.containerHeader.toVisible()
        binding.retry.toGone()
    }

    private fun loadTransactions() {
        viewModel.paymentHistoryUseCase.execute(
            LoanAccountParams(args.loanType, args.acctNo),
            TransactionHistoryObserver(viewModel)
        )
    }

    /**
     * Replaces the adapter's items, then shows either the list or the empty state, and hides
     * loading in both cases.
     */
    fun updateTransactions(items: List<PaymentHistoryItem>) {
        paymentHistoryAdapter.setItems(items)

        if (items.isEmpty()) {
            val emptyBinding = binding.empty
            // The default selection gives the general empty title and description. Any other
            // selected year gives the by-year title with a blank description.
            if (selectedYear == "แสดงทุกปี") {
                emptyBinding.title.text = getString(R.string.transaction_history_empty_state)
                emptyBinding.description.text = getString(R.string.transaction_history_empty_state_desc)
            } else {
                emptyBinding.title.text = getString(R.string.transaction_history_empty_state_by_year)
                emptyBinding.description.text = ""
            }
            binding.empty.toVisible()
            hideLoading()
            hideList()
        } else {
            showTransactions()
        }
    }
}
