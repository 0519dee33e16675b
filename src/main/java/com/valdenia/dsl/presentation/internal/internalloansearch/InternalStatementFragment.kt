/*
 * Shows a loan's statement in a RecyclerView alongside an empty-state view. Both view models are
 * scoped to the activity, so the loan chosen during the search is still available on this screen.
 * m1 binds the views and requests the statement, while j1 observes the result and hands each
 * update to kv3.
 */
package com.valdenia.dsl.presentation.internal.internalloansearch

import android.app.ao2
import android.app.kv3
import android.app.l
import android.app.lw3
import android.app.n
import android.app.p
import android.app.qv3
import android.app.tj2
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel.InternalGetStatementViewModel
import com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel.InternalLoanSearchViewModel
import th.or.studentloan.app.R

class InternalStatementFragment : qv3(R.layout.fragment_internal_statement),
    InternalSearchActivity.SearchListener {

    lateinit var binding: tj2

    lateinit var adapter: lw3

    private val loanSearchViewModel: InternalLoanSearchViewModel by activityViewModels()

    private val statementViewModel: InternalGetStatementViewModel by activityViewModels()

    /**
     * Fulfils the activity's home listener contract by calling z1.
     */
    override fun onHomeRequested() {
        z1()
    }

    override fun j1() {
        statementViewModel.result.f(viewLifecycleOwner, kv3(this))
    }

    override fun m1() {
        val root = requireView()
        // Uses the same missing-view scheme as the activity: the ID moves on after each successful
        // lookup, so the exception names the view that is absent.
        var missingId = R.id.empty
        val emptyView = root.findViewById<View>(R.id.empty)
        if (emptyView != null) {
            val emptyBinding = ao2.b(emptyView)
            val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
            if (recyclerView != null) {
                binding = tj2(root as ConstraintLayout, emptyBinding, recyclerView)

                // selectedLoanSearch must already be set on the shared view model, otherwise this
                // lateinit read throws.
                val loanSearch = loanSearchViewModel.selectedLoanSearch

                // A null account number, loan type or username becomes an empty string. The other
                // four arguments are fixed and fill histType, offset, size and year, in that
                // order.
                statementViewModel.fetchStatement(loanSearch.n.orEmpty(),
                    "ALL",
                    loanSearch.p.orEmpty(),
                    "1",
                    "-1",
                    loanSearch.l.orEmpty(),
                    "-1")
                return
            }
            missingId = R.id.recyclerView
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
