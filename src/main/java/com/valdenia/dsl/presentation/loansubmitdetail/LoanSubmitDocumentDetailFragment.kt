/*
 * Shows the document list of a loan application. It observes application data from the
 * activity-scoped LoanAppViewModel and the document file from a fragment-scoped
 * LoanDocumentViewModel, and passes each to an observer that is given this fragment. bindViews
 * builds the view binding by hand: it checks each required child in turn and throws, naming the
 * first one it finds missing.
 */
package com.valdenia.dsl.presentation.loansubmitdetail

import android.app.BaseRequestFragment
import android.app.DocumentListResultObserver
import android.app.EmptyLayoutBinding
import android.app.LoanDocumentDetailBinding
import android.app.LoanSubmitDocumentObserver
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import th.or.studentloan.app.R

class LoanSubmitDocumentDetailFragment : BaseRequestFragment(R.layout.fragment_loan_document_detail) {
    lateinit var binding: LoanDocumentDetailBinding
    val viewModel by activityViewModels<LoanAppViewModel>()
    /**
     * viewModels scopes this to the fragment, so document state is dropped with it, while
     * viewModel is shared across the activity.
     */
    val documentViewModel by viewModels<LoanDocumentViewModel>()

    override fun observeViewModel() {
        viewModel.loanAppLiveData.observe(viewLifecycleOwner, DocumentListResultObserver(this))
        documentViewModel.getDocumentFile().observe(viewLifecycleOwner, LoanSubmitDocumentObserver(this))
    }

    override fun bindViews() {
        val view = requireView()
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.empty
        val emptyView = view.findViewById<View>(R.id.empty)
        if (emptyView != null) {
            val empty = EmptyLayoutBinding.bind(emptyView)
            // The root is passed twice to the binding, as its root and as its ConstraintLayout
            // field. A root of any other type makes this cast throw.
            val layout = view as ConstraintLayout
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            if (recyclerView != null) {
                binding = LoanDocumentDetailBinding(layout, empty, layout, recyclerView)
                // The empty layout starts hidden each time the views are bound.
                binding.empty.toGone()
                return
            }
            // This is reached only when the empty view was found but the RecyclerView was not, so
            // the id now names the view that is missing.
            id = R.id.recyclerView
        }
        // For example, if R.id.empty is absent, id still holds R.id.empty and the message ends
        // with its full resource name in the package:id/entry form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val defaultCode = 0
    }
}
