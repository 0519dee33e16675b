/*
 * Shows an account's adjustment history as a list. m1 binds the empty, loading and list views,
 * sets the empty-state text, and attaches an adapter. The adapter's item callback stores the
 * tapped entry's d value in the activity-scoped view model, then calls e1 with the detail action.
 * m1 then requests the history through the view model's use case unless a successful result is
 * already held. j1 observes that history with an fj3 built from this fragment.
 */
package com.valdenia.dsl.presentation.adjustmenthistory

import android.app.ao2
import android.app.b
import android.app.bj3
import android.app.bo2
import android.app.d
import android.app.fj3
import android.app.g
import android.app.i
import android.app.ji2
import android.app.kj3
import android.app.lj3
import android.app.lv2
import android.app.nj3
import android.app.zu2
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.presentation.adjustmenthistory.viewmodel.AdjustmentHistoryViewModel
import th.or.studentloan.app.R

class AdjustmentHistoryFragment : kj3(R.layout.fragment_adjustment_history) {

    /**
     * Both lateinit fields are assigned only in m1, so reading them earlier throws.
     */
    lateinit var binding: ji2

    lateinit var historyAdapter: lj3

    private val viewModel by viewModels<AdjustmentHistoryViewModel>()
    /**
     * Scoped to the activity, so the value set when an entry is tapped stays reachable from other
     * fragments under the same activity.
     */
    val activityViewModel by activityViewModels<bj3>()

    override fun m1() {
        // Binds the views of the layout, naming the first required view that is missing
        val view = requireView()
        var missingId = R.id.empty
        val emptyView = view.findViewById<View>(R.id.empty)
        if (emptyView != null) {
            val emptyBinding = ao2.b(emptyView)
            val loadingView = view.findViewById<View>(R.id.loading)
            if (loadingView != null) {
                val loadingBinding = bo2.b(loadingView)
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                if (recyclerView != null) {
                    binding = ji2(view as ConstraintLayout, emptyBinding, loadingBinding, recyclerView)
                    historyAdapter = lj3 { history ->
                        activityViewModel.g.k(history.d)
                        e1(R.id.nextToAdjustmentDetail)
                    }

                    binding.b.b.text = getString(R.string.adjustment_history_empty)
                    binding.d.adapter = historyAdapter

                    // Loads the history only when no successful result is held yet
                    val current = viewModel.history.d()
                    // Any state other than Resource.Success, such as loading or failure, counts as no data
                    // and triggers a reload.
                    val data = if (current is android.app.Resource.Success) current.data else null
                    // For example, a Success that the fragment-scoped view model kept from an
                    // earlier view of this fragment skips the request.
                    if (data == null) {
                        // The request parameter takes Z0()'s i value, then its d value.
                        val loanType = Z0().i
                        val acctNo = Z0().d
                        val param = lv2(loanType, acctNo)
                        viewModel.getAdjustmentHistoryUseCase.b(
                            param,
                            nj3(viewModel)
                        )
                    }
                    return
                }
                missingId = R.id.recyclerView
            } else {
                missingId = R.id.loading
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun j1() {
        // Passing viewLifecycleOwner ties this observation to the view's lifecycle rather than the
        // fragment's.
        viewModel.history.f(viewLifecycleOwner, fj3(this))
    }

}
