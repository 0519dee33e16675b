/*
 * Shows the internal news list. j1 observes the shared view model's newsLiveData. m1 binds the
 * layout's views and starts the feed request by calling internalFeedUseCase.execute with a wx3
 * built on the view model. It then registers this fragment for the activity's login menu item.
 */
package com.valdenia.dsl.presentation.internal.internalnews

import android.app.ao2
import android.app.gv2
import android.app.ix3
import android.app.lx3
import android.app.m6
import android.app.rj2
import android.app.vx3
import android.app.wx3
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdenia.dsl.presentation.internal.internalnews.viewmodel.InternalNewsViewModel
import th.or.studentloan.app.R

class InternalNewsFragment : lx3(R.layout.fragment_internal_news), InternalNewsActivity.NewsActivityListener {

    lateinit var binding: rj2
    /**
     * The view model is looked up with the activity's store and factory, like the detail fragment,
     * so both fragments use one store.
     */
    val viewModel: InternalNewsViewModel by m6.y(
        this,
        InternalNewsViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    lateinit var newsAdapter: vx3

    companion object {
        const val defaultCode: Int = 0
    }

    override fun j1() {
        // Passes K() and an ix3 that holds this fragment.
        viewModel.newsLiveData.f(K(), ix3(this))
    }

    /**
     * Runs when this fragment is the registered listener and the login menu item is tapped.
     */
    override fun onLoginRequested() {
        e1(R.id.actionToInternalLoginActivity)
    }

    override fun m1() {
        val view = requireView()
        // Binds the layout's views; a missing view fails with its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val cvNoInternet = view.findViewById<CardView>(R.id.cvNoInternet)
            ?: throw missingView(R.id.cvNoInternet)
        val emptyView = view.findViewById<View>(R.id.empty)
            ?: throw missingView(R.id.empty)
        val emptyBinding = ao2.b(emptyView)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw missingView(R.id.recyclerView)
        val swipeToRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
            ?: throw missingView(R.id.swipeToRefresh)
        val tvOfflineModeNotice = view.findViewById<TextView>(R.id.tvOfflineModeNotice)
            ?: throw missingView(R.id.tvOfflineModeNotice)
        binding = rj2(
            view as ConstraintLayout, cvNoInternet, emptyBinding, recyclerView, swipeToRefresh,
            tvOfflineModeNotice
        )
        val model = viewModel
        // Each m1 call starts a new feed request. The listener is assigned only after execute
        // returns, so an exception thrown from execute leaves the activity's listener unset.
        model.internalFeedUseCase.execute(gv2(), wx3(model))
        (o() as InternalNewsActivity).newsActivityListener = this
    }
}
