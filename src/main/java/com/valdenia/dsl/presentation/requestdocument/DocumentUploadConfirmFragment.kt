/*
 * Confirms a document upload for a loan request by binding the layout views, listing the items
 * held by the activity-wide view model, and sending one update request when the confirm button is
 * tapped. A debounced click reads the current postpone state from the shared view model. Depending
 * on the request type, it builds either a postponement request or a suspension request and passes
 * it to the matching use case on the confirm view model. The fragment also observes results from
 * the confirm and document view models for as long as its view lives.
 */
package com.valdenia.dsl.presentation.requestdocument

import android.app.ak
import android.app.b75
import android.app.bj2
import android.app.es1
import android.app.f65
import android.app.j73
import android.app.jp3
import android.app.k65
import android.app.l65
import android.app.l73
import android.app.m65
import android.app.n53
import android.app.p53
import android.app.q75
import android.app.r53
import android.app.t53
import android.app.u75
import android.app.v75
import android.app.w53

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentUploadConfirmViewModel
import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentViewModel

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class DocumentUploadConfirmFragment : q75(R.layout.fragment_document_upload_confirm) {
    /**
     * Scoped to the activity, so other fragments in the same activity see the same instance; it
     * supplies the list items and the current postpone state.
     */
    val sharedViewModel: f65 by activityViewModels()

    /**
     * Fragment-scoped; it holds the two update use cases and exposes their results.
     */
    val confirmViewModel: DocumentUploadConfirmViewModel by viewModels()
    val documentViewModel: DocumentViewModel by viewModels()

    /**
     * Assigned only in m1, after every required view has been found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: bj2

    fun navigateToComplete() {
        e1(R.id.nextToComplete)
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed and
     * not when the fragment is destroyed; each handler receives this fragment.
     */
    override fun j1() {
        confirmViewModel.postponeResult.observe(viewLifecycleOwner, l65(this))
        confirmViewModel.suspensionResult.observe(viewLifecycleOwner, m65(this))
        documentViewModel.fileResult.observe(viewLifecycleOwner, k65(this))
    }

    override fun m1() {
        // Binds the layout views, failing on the first one that is missing.
        val view = requireView()
        // id always holds the view currently being looked up, so the exception at the end names
        // the first missing one.
        var id = R.id.buttonConfirm
        val buttonConfirm = view.findViewById<AppCompatButton>(R.id.buttonConfirm)
        if (buttonConfirm != null) {
            // The root view is cast and passed to bj2 twice; the cast throws ClassCastException if
            // the layout root is not a NestedScrollView.
            val scrollView = view as NestedScrollView
            id = R.id.recyclerView
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            if (recyclerView != null) {
                id = R.id.tvDocumentLabel
                val tvDocumentLabel = view.findViewById<AppCompatTextView>(R.id.tvDocumentLabel)
                if (tvDocumentLabel != null) {
                    id = R.id.tvDocumentSubLabel
                    val tvDocumentSubLabel = view.findViewById<AppCompatTextView>(R.id.tvDocumentSubLabel)
                    if (tvDocumentSubLabel != null) {
                        binding = bj2(scrollView, buttonConfirm, scrollView, recyclerView, tvDocumentLabel, tvDocumentSubLabel)
                        val adapter: ak = jp3(b75(this))
                        binding.c.adapter = adapter
                        // This is a one-time snapshot: later changes to items are not observed
                        // here, and a null value gives an empty list.
                        adapter.setItems(sharedViewModel.items.value ?: emptyList())
                        // Taps are emitted only after 150 ms with no further tap, so a burst of
                        // taps sends a single request.
                        es1(binding.b).debounce(150, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
                            // If there is no current state, the tap does nothing.
                            val index = sharedViewModel.currentPostponeState()
                            if (index != null) {
                                val item = sharedViewModel.currentPostponeState()?.requestType
                                // The request type's first constant is a postponement, the second a repayment suspension.
                                when (item?.ordinal) {
                                    0 -> {
                                        val postponeUpdateRequest = p53(
                                            Z0().loanType,
                                            Z0().acctNo,
                                            n53(
                                                index.requestNo,
                                                t53.fromName(index.requestReason),
                                                r53.DRAF,
                                                index.docSubmitDue.orEmpty()
                                            )
                                        )
                                        // Both kinds of request go out with status DRAF; this one
                                        // also carries index.docSubmitDue, or an empty string when it is
                                        // null.
                                        confirmViewModel.updatePostponeUseCase.execute(postponeUpdateRequest, u75(confirmViewModel))
                                    }
                                    // The suspension payload carries no due date, unlike the
                                    // postponement.
                                    1 -> {
                                        val suspensionRequest = l73(
                                            Z0().loanType,
                                            Z0().acctNo,
                                            j73(
                                                index.requestNo,
                                                w53.fromName(index.requestReason),
                                                r53.DRAF
                                            )
                                        )
                                        confirmViewModel.updateSuspensionUseCase.execute(suspensionRequest, v75(confirmViewModel))
                                    }
                                    else -> {}
                                }
                            }
                        }, { it.printStackTrace() }).also { R0().c(it) }
                        // Skips the throw below once the binding and the click subscription are
                        // set up.
                        return
                    }
                }
            }
        }
        // Yields a full resource name such as package:id/recyclerView for the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
