/*
 * Shows request history in two tabs on a ViewPager, backed by a ViewModel scoped to the activity.
 * initViews binds the loading, retry, tab and pager views by hand, sets up the tabs, starts the
 * first load, and makes the retry text load again. observeData connects the ViewModel's history
 * state, navigation stream and message stream to handlers built around this fragment. Each load
 * sends the account's loan type and number together with a subscriber that wraps the ViewModel.
 */
package com.valdenia.dsl.presentation.requesthistory

import android.app.BaseBindingFragment
import android.app.FragmentRequestHistoryBinding
import android.app.LoadingLayoutBinding
import android.app.LoanDisbursementDetailViewModel2
import android.app.NavigateToPostponeDetailListener
import android.app.RequestHistoryFragment2
import android.app.RequestHistoryParam
import android.app.RequestHistoryStateObserver
import android.app.RequestHistorySubscriber
import android.app.RetryLayoutBinding
import android.app.SuspensionDetailCallback
import android.app.SuspensionHistoryFragment
import android.app.TabPagerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.valdenia.dsl.presentation.requesthistory.viewmodel.RequestHistoryViewModel
import th.or.studentloan.app.R

class RequestHistoryFragment : BaseBindingFragment(R.layout.fragment_request_history) {

    lateinit var binding: FragmentRequestHistoryBinding

    /**
     * Scoped to the activity, so the history state outlives this fragment's view and is shared
     * with other fragments of the same activity.
     */
    val viewModel by activityViewModels<RequestHistoryViewModel>()

    val activityViewModel by activityViewModels<LoanDisbursementDetailViewModel2>()

    /**
     * Built lazily on childFragmentManager, so the tab fragments are children of this fragment,
     * and the adapter lives as long as the fragment instance.
     */
    private val pagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }

    override fun initViews() {
        val view = requireView()
        // id follows each lookup, so the exception names the first view not found. In that case
        // binding stays uninitialized, and any later read of it throws.
        var id = R.id.loading
        val loadingView = view.findViewById<View>(R.id.loading)
        if (loadingView != null) {
            val loading = LoadingLayoutBinding.bind(loadingView)
            id = R.id.retry
            val retryView = view.findViewById<View>(R.id.retry)
            if (retryView != null) {
                val retry = RetryLayoutBinding.bind(retryView)
                id = R.id.tabs
                val tabs = view.findViewById<TabLayout>(R.id.tabs)
                if (tabs != null) {
                    id = R.id.viewPager
                    val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
                    if (viewPager != null) {
                        // binding must be assigned before initTabs and the retry listener, because
                        // both read it.
                        binding = FragmentRequestHistoryBinding(view as ConstraintLayout, loading, retry, tabs, viewPager)
                        initTabs()
                        loadHistory()
                        binding.retry.tvRetry.setOnClickListener { loadHistory() }
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun observeData() {
        with(viewModel) {
            // Observing with viewLifecycleOwner ties each handler to the view's lifetime rather
            // than the fragment's.
            historyState.observe(viewLifecycleOwner, RequestHistoryStateObserver(this@RequestHistoryFragment))

            navigationEvents.f(
                viewLifecycleOwner,
                NavigateToPostponeDetailListener(this@RequestHistoryFragment)
            )
            messageEvents.f(
                viewLifecycleOwner,
                SuspensionDetailCallback(this@RequestHistoryFragment)
            )
        }
    }

    private fun initTabs() {
        // Start from empty tab lists before adding the tabs
        pagerAdapter.fragments = ArrayList()
        // Because the adapter outlives any single view, these resets keep the count at two tabs if
        // initTabs runs again, instead of four.
        pagerAdapter.titles = ArrayList()
        with(pagerAdapter) {
            addFragment(RequestHistoryFragment2(), getString(R.string.request_history_postpone_title))
            addFragment(SuspensionHistoryFragment(), getString(R.string.request_history_suspend_title))
        }

        binding.viewPager.adapter = pagerAdapter
        // Passing true makes the tabs rebuild from the adapter's titles whenever the adapter's
        // data changes.
        binding.tabs.setupWithViewPager(binding.viewPager, true)
    }

    private fun loadHistory() {
        val model = viewModel
        // Both values are read at call time, so a retry sends whatever accountInfo holds at that
        // moment.
        val loanType = accountInfo.loanType
        val acctNo = accountInfo.acctNo
        model.useCase.execute(RequestHistoryParam(loanType, acctNo), RequestHistorySubscriber(model))
    }
}
