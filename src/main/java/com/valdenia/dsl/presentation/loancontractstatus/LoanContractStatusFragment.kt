/*
 * Builds its view binding by hand, looking up every view of the layout and failing fast on any
 * missing one. It then writes the contract status held by the shared sign-contract view model into
 * one text, or "-" if none is held. Finally it starts a person-status check for that model's
 * contract id, with the callback built around this fragment's own view model, whose status holder
 * j1 wires to a u24 built around the fragment.
 */
package com.valdenia.dsl.presentation.loancontractstatus

import android.app.bo2
import android.app.ek2
import android.app.g23
import android.app.u24
import android.app.v24
import android.app.z24
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toWrapDate
import com.valdenia.dsl.presentation.loancontractstatus.viewmodel.LoanContractStatusViewModel
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanContractStatusFragment : v24(R.layout.fragment_loan_contract_status) {
    companion object {
        const val DEFAULT_STATE = 0
    }


    /**
     * Activity-scoped, so other fragments of the same activity share this instance; the status and
     * contract id read in m1 come from it.
     */
    private val signContractViewModel by activityViewModels<SignContractViewModel>()
    /**
     * Fragment-scoped; m1 and j1 use its use case and result holder.
     */
    private val contractViewModel by viewModels<LoanContractStatusViewModel>()

    lateinit var binding: ek2


    /**
     * Passing viewLifecycleOwner ties this registration to the fragment's view rather than to the
     * fragment itself.
     */
    override fun j1() {
        contractViewModel.statusResult.f(viewLifecycleOwner, u24(this))
    }

    override fun m1() {
        val rootView = requireView()

        // Each view of the layout is required; a missing one fails with its resource name.
        fun missingView(id: Int): Nothing {
            // getResourceName gives the full package:type/entry name, so the message names the
            // exact missing id. Returning Nothing lets each elvis below yield a non-null view.
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val cardViewUserInfo = rootView.findViewById<MaterialCardView>(R.id.cardViewUserInfo)
            ?: missingView(R.id.cardViewUserInfo)
        val divider9 = rootView.findViewById<View>(R.id.divider9)
            ?: missingView(R.id.divider9)
        val imageView14 = rootView.findViewById<ImageView>(R.id.imageView14)
            ?: missingView(R.id.imageView14)
        val linearLayout9 = rootView.findViewById<LinearLayout>(R.id.linearLayout9)
            ?: missingView(R.id.linearLayout9)
        val loadingView = rootView.findViewById<View>(R.id.loading)
            ?: missingView(R.id.loading)
        // The loading layout is wrapped by bo2 before it goes into the binding.
        val loading = bo2.b(loadingView)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
            ?: missingView(R.id.recyclerView)
        val scrollView = rootView.findViewById<NestedScrollView>(R.id.scrollView)
            ?: missingView(R.id.scrollView)
        val textView143 = rootView.findViewById<TextView>(R.id.textView143)
            ?: missingView(R.id.textView143)
        val textView145 = rootView.findViewById<TextView>(R.id.textView145)
            ?: missingView(R.id.textView145)
        val textView148 = rootView.findViewById<TextView>(R.id.textView148)
            ?: missingView(R.id.textView148)
        val textView150 = rootView.findViewById<TextView>(R.id.textView150)
            ?: missingView(R.id.textView150)
        val tvApproveDate = rootView.findViewById<TextView>(R.id.tvApproveDate)
            ?: missingView(R.id.tvApproveDate)
        val tvApproveDateLabel = rootView.findViewById<TextView>(R.id.tvApproveDateLabel)
            ?: missingView(R.id.tvApproveDateLabel)

        // Arguments follow the constructor order. The root cast throws ClassCastException if the
        // layout root is not a ConstraintLayout.
        binding = ek2(
            rootView as ConstraintLayout, cardViewUserInfo, divider9, imageView14, linearLayout9, loading,
            recyclerView, scrollView, textView143, textView145, textView148, textView150, tvApproveDate,
            tvApproveDateLabel
        )
        binding.d.text = signContractViewModel.contractStatus.d()?.toWrapDate() ?: "-"
        // A new check starts on each call of m1, with null as g23's second value.
        contractViewModel.checkPersonStatusUseCase.execute(
            g23(signContractViewModel.getContractId(), null),
            z24(contractViewModel)
        )
    }

}
