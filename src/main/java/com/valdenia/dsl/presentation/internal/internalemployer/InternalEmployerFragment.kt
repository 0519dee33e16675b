/*
 * Shows receipts for the employer's first branch and lets the user choose another branch.
 * setupViews attaches observers to the receiptState and downloadState of a view model scoped to
 * the activity. loadData binds the views by hand, reads the employer records from
 * InternalHomeFragment.menuItems and, if there are any, shows the first branch name and requests
 * its receipts through the view model's use case. It then attaches the branch picker listener.
 * loadData relies on requireView, so it must run after the fragment's view exists.
 */
package com.valdenia.dsl.presentation.internal.internalemployer

import android.app.EmployerOptionClickListener
import android.app.EmptyLayoutBinding
import android.app.FragmentInternalEmployerBinding
import android.app.HiltBaseFragment2
import android.app.InternalEmployerStateHandler
import android.app.InternalEmployerStateObserver
import android.app.ReceiptAdapter
import android.app.ReceiptObserver
import android.app.ReceiptParams
import android.app.TaxRecord
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.presentation.internal.internalemployer.viewmodel.InternalEmployerViewModel
import com.valdenia.dsl.presentation.internal.internalhome.InternalHomeFragment
import th.or.studentloan.app.R

class InternalEmployerFragment : HiltBaseFragment2(R.layout.fragment_internal_employer) {
    /**
     * Assigned only in loadData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInternalEmployerBinding
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * states.
     */
    val viewModel: InternalEmployerViewModel by activityViewModels()
    lateinit var internalReceiptAdapter: ReceiptAdapter
    /**
     * Assigned in loadData from the shared menu items, with null replaced by an empty list.
     */
    lateinit var mListEmployerProfile: List<TaxRecord>

    override fun setupViews() {

        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates once the
        // view is destroyed.
        viewModel.receiptState.observe(viewLifecycleOwner, InternalEmployerStateObserver(this))

        viewModel.downloadState.observe(viewLifecycleOwner, InternalEmployerStateHandler(this))
    }

    override fun loadData() {

        // Binds the views, reporting the first required view that is missing.
        val view = requireView()
        // As in the activity, missingId moves ahead of each lookup so the error names the first
        // view that is absent.
        var missingId = R.id.empty
        val emptyView = view.findViewById<View>(R.id.empty)
        if (emptyView != null) {
            val empty = EmptyLayoutBinding.bind(emptyView)
            missingId = R.id.llSelectBranch
            val llSelectBranch = view.findViewById<LinearLayout>(R.id.llSelectBranch)
            if (llSelectBranch != null) {
                missingId = R.id.recyclerView
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.tvEmployerBranch
                    val tvEmployerBranch = view.findViewById<TextView>(R.id.tvEmployerBranch)
                    if (tvEmployerBranch != null) {
                        val binding = FragmentInternalEmployerBinding(
                            view as ConstraintLayout, empty, llSelectBranch, recyclerView, tvEmployerBranch
                        )
                        this.binding = binding

                        // If menuItems is null or empty, no receipt request is made and the branch
                        // label keeps its layout text.
                        mListEmployerProfile = InternalHomeFragment.menuItems ?: emptyList()

                        if (!mListEmployerProfile.isEmpty()) {

                            // The first record is the default branch: its tax ID and branch number
                            // go into the request and its name into the label.
                            val employerTax: TaxRecord = this.mListEmployerProfile.get(0)

                            val params: ReceiptParams =
                                ReceiptParams(employerTax.taxId, 1, 50, employerTax.branchNo)

                            binding.tvEmployerBranch.text = employerTax.branchName

                            // The request goes through the view model's use case, with a
                            // ReceiptObserver built on the view model rather than on this
                            // fragment.
                            viewModel.internalGetReceiptUseCase.execute(params, ReceiptObserver(viewModel))
                        }

                        // Attached even when there are no records; the listener receives this
                        // fragment and the new binding.
                        binding.llSelectBranch.setOnClickListener(EmployerOptionClickListener(this, binding))
                        // Returning here keeps the success path from reaching the throw below.
                        return
                    }
                }
            }
        }
        // Every failed lookup above falls through to this point.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Held in the companion object, so one value is shared by all instances for the life of
         * the process.
         */
        var downloadFileName = ""
    }
}
