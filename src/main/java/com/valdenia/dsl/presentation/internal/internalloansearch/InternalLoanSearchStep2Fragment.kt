/*
 * Second step, which lists the results already held in the activity-shared view model. m1 builds
 * the oj2 binding, writes the result count, and fills a kw3 adapter from dataList once. j1
 * observes nothing, so the screen shows dataList as it was when the view was created. m1 also
 * casts the host to InternalSearchActivity and registers this fragment as its listener, so any
 * other host activity throws ClassCastException.
 */
package com.valdenia.dsl.presentation.internal.internalloansearch

import android.app.ao2
import android.app.aw3
import android.app.bw3
import android.app.kw3
import android.app.nv3
import android.app.oj2
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel.InternalLoanSearchViewModel
import th.or.studentloan.app.R

/**
 * Internal Loan Search Result fragment.
 * Displays search results.
 */

class InternalLoanSearchStep2Fragment : nv3(R.layout.fragment_internal_loan_search_step2), InternalSearchActivity.SearchListener {

    /**
     * Same activity-scoped instance that Step1Fragment searched with.
     */
    val viewModel: InternalLoanSearchViewModel by activityViewModels()
    lateinit var binding: oj2
    lateinit var internalLoanSearchResultAdapter: kw3

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override fun j1() {
    }

    /**
     * Reached through the listener registered at the end of m1.
     */
    override fun onHomeRequested() {
        z1()
    }

    override fun m1() {
        val rootView = requireView()

        // Looks up a view of the layout, failing on the first one that is missing
        fun <T : View> findRequired(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val empty = ao2.b(findRequired<View>(R.id.empty))
        val recyclerView: RecyclerView = findRequired(R.id.recyclerView)
        val scrollView: NestedScrollView = findRequired(R.id.scrollView)
        val tvSubTitle: TextView = findRequired(R.id.tvSubTitle)
        val tvTitle: TextView = findRequired(R.id.tvTitle)

        binding = oj2(rootView as ConstraintLayout, empty, recyclerView, scrollView, tvSubTitle, tvTitle)
        // The count goes between two fixed text pieces, so three results give "ค้นพบ 3 รายการ".
        binding.c.setText(
            StringBuilder("ค้นพบ ")
                .append(viewModel.dataList.size)
                .append(" รายการ")
                .toString()
        )
        // The adapter gets an aw3 holding this fragment.
        internalLoanSearchResultAdapter = kw3(
            aw3(this)
        )
        binding.b.setAdapter(internalLoanSearchResultAdapter)
        // This is the only setItems call in this fragment, so later changes to dataList are not
        // shown.
        internalLoanSearchResultAdapter.setItems(viewModel.dataList)
        internalLoanSearchResultAdapter.onClick = bw3(this)
        (getActivity() as InternalSearchActivity).loanSearchActivityListener = this
    }
}
