package com.valdenia.dsl.presentation.dashboard

import android.app.GuarantorRefreshListener
import androidx.recyclerview.widget.LinearLayoutManager

/** The guarantor dashboard's lists: each a plain vertical list inside the scrolling page. */
fun GuarantorDashboardFragment.setupRecyclerViews() {
    listOf(binding.listAccount.recyclerView, binding.listContract.recyclerView).forEach {
        it.layoutManager = LinearLayoutManager(requireContext())
        it.isNestedScrollingEnabled = false
    }
}

/** A tap on the "last updated" line reloads the page, as pulling it down does. */
fun GuarantorDashboardFragment.setupListeners() {
    binding.layoutLastUpdate.setOnClickListener { GuarantorRefreshListener(this).onRefresh() }
}
