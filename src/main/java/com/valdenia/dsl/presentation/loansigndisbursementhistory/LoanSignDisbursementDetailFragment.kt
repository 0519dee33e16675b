/*
 * Shows one disbursement's details: d1 starts a fetch for the id passed in its bundle, m1 binds
 * the layout's sub-views into ik2 and then calls y1 and l1(true), and j1 subscribes observers to
 * the detail state and the document file. Both view models are scoped to this fragment and created
 * lazily on first access.
 */
package com.valdenia.dsl.presentation.loansigndisbursementhistory

import android.app.FetchParams
import android.app.bo2
import android.app.br2
import android.app.dr2
import android.app.ik2
import android.app.li4
import android.app.mi4
import android.app.mq2
import android.app.mw2
import android.app.oi4
import android.app.qq2
import android.app.rq2
import android.app.tq2
import android.app.u54
import android.app.yq2
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.valdenia.dsl.presentation.loandisbursementdetail.viewmodel.LoanDisbursementDetailViewModel
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignDisbursementDetailFragment : oi4(R.layout.fragment_loan_disbursement_info) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: ik2

    /**
     * Private, unlike documentViewModel, which code outside this class can reach.
     */
    private val detailViewModel by viewModels<LoanDisbursementDetailViewModel>()

    val documentViewModel by viewModels<LoanDocumentViewModel>()

    /**
     * Nothing is fetched when the bundle is null or holds no disbursementId string.
     */
    override fun d1(bundle: Bundle?) {
        bundle?.getString("disbursementId")?.let { id ->
            detailViewModel.getDisbursementUseCase.execute(FetchParams(id), u54(detailViewModel))
        }
    }

    /**
     * Each child view is looked up in a fixed order, and missingId is moved to the next id before
     * every lookup, so whichever lookup returns null is the one named in the exception.
     */
    override fun m1() {
        val view = requireView()
        // Tracks the id of the view being looked up, reported if it is missing
        var missingId = R.id.academic
        val academic = view.findViewById<View>(R.id.academic)
        if (academic != null) {
            val academicBinding = mq2.bind(academic)
            missingId = R.id.allowance
            val allowance = view.findViewById<View>(R.id.allowance)
            if (allowance != null) {
                val allowanceBinding = qq2.bind(allowance)
                missingId = R.id.document
                val document = view.findViewById<View>(R.id.document)
                if (document != null) {
                    val documentBinding = rq2.b(document)
                    missingId = R.id.education
                    val education = view.findViewById<View>(R.id.education)
                    if (education != null) {
                        val educationBinding = tq2.bind(education)
                        missingId = R.id.loading
                        val loading = view.findViewById<View>(R.id.loading)
                        if (loading != null) {
                            val loadingBinding = bo2.b(loading)
                            missingId = R.id.over
                            val over = view.findViewById<View>(R.id.over)
                            if (over != null) {
                                val overBinding = yq2.bind(over)
                                missingId = R.id.scrollView
                                // The scroll view is passed to ik2 as the view itself, with no
                                // binding of its own.
                                val scrollView = view.findViewById<NestedScrollView>(R.id.scrollView)
                                if (scrollView != null) {
                                    missingId = R.id.sign
                                    val sign = view.findViewById<View>(R.id.sign)
                                    if (sign != null) {
                                        val signBinding = br2.bind(sign)
                                        missingId = R.id.total
                                        val total = view.findViewById<View>(R.id.total)
                                        if (total != null) {
                                            val totalBinding = dr2.bind(total)
                                            // Casting the root to ConstraintLayout throws
                                            // ClassCastException if the layout's root is another
                                            // type.
                                            binding = ik2(view as ConstraintLayout, academicBinding, allowanceBinding,
                                                    documentBinding, educationBinding, loadingBinding, overBinding,
                                                    scrollView, signBinding, totalBinding)
                                            y1()
                                            l1(true)
                                            // Returning here skips the exception below, which is
                                            // reached only when a lookup failed.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, for example one ending in
        // id/sign when the sign view is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun j1() {
        detailViewModel.detailState.f(viewLifecycleOwner, li4(this))
        // Observing with viewLifecycleOwner rather than the fragment means mi4 is removed when the
        // view is destroyed, even if the fragment itself is kept.
        documentViewModel.getDocumentFile().observe(viewLifecycleOwner, mi4(this))
    }
}
