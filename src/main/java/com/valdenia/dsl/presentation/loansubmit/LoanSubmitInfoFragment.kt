/*
 * Binds the fragment_loan_submit_info layout, lists two document groups and moves on when the next
 * button is pressed. loadData finds each child view and builds the binding. It then subscribes a
 * debounced click handler and fills the RecyclerView with two fixed entries taken from string
 * resources. setupViews is empty, so all of this screen's work happens in loadData.
 */
package com.valdenia.dsl.presentation.loansubmit

import android.app.BaseLoanSubmitFragment
import android.app.ButtonClickObservable
import android.app.DocumentInfo
import android.app.LoanSubmitInfoAdapter
import android.app.LoanSubmitInfoBinding
import android.app.LoanSubmitInfoNextClickConsumer
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers

class LoanSubmitInfoFragment :
    BaseLoanSubmitFragment(R.layout.fragment_loan_submit_info) {

    /**
     * Private and lateinit; it is assigned only once loadData has found every child view.
     */
    private lateinit var binding: LoanSubmitInfoBinding

    override fun loadData() {
        // Binds the layout by hand; fails with the id of the first missing child view.
        val root: View = requireView()
        // Each lookup follows the same pattern: missingId names the view about to be searched, so
        // a null result reaches the throw with that id. For example, the message carries
        // R.id.rvDoc's resource name if that RecyclerView is absent.
        var missingId = R.id.buttonNext
        val buttonNext: AppCompatButton? = root.findViewById(R.id.buttonNext)
        if (buttonNext != null) {
            missingId = R.id.rvDoc
            val rvDoc: RecyclerView? = root.findViewById(R.id.rvDoc)
            if (rvDoc != null) {
                missingId = R.id.scrollView
                val scrollView: NestedScrollView? = root.findViewById(R.id.scrollView)
                if (scrollView != null) {
                    missingId = R.id.tvTitleConfirm
                    val tvTitleConfirm: TextView? = root.findViewById(R.id.tvTitleConfirm)
                    if (tvTitleConfirm != null) {
                        // The cast requires a ConstraintLayout root; any other type throws
                        // ClassCastException.
                        binding = LoanSubmitInfoBinding(
                                root as ConstraintLayout, buttonNext, rvDoc, scrollView, tvTitleConfirm
                        )
                        // The 150 ms debounce collapses rapid taps into one event. observeOn then
                        // returns it to the main thread before LoanSubmitInfoNextClickConsumer,
                        // built with this fragment, handles it. Errors are only printed, and they
                        // end the subscription.
                        val single: Disposable =
                                ButtonClickObservable(binding.buttonNext)
                                        .debounce(150L, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                LoanSubmitInfoNextClickConsumer(this),
                                                Consumer<Throwable> { it.printStackTrace() }
                                        )

                        // Handed to loadingDialog, like the click subscription of the edit
                        // fragment.
                        loadingDialog.add(single)

                        // Two fixed entries in display order, group1 then group2, each pairing a
                        // topic string with its document text from resources.
                        val listData = listOf(
                                DocumentInfo(
                                        getString(R.string.loan_submit_info_group1_topic),
                                        getString(R.string.loan_submit_info_group1_doc)
                                ),
                                DocumentInfo(
                                        getString(R.string.loan_submit_info_group2_topic),
                                        getString(R.string.loan_submit_info_group2_doc)
                                )
                        )

                        // The adapter is attached to the RecyclerView first, and then setItems
                        // gives it the two-entry list.
                        binding.rvDoc.apply {
                            val adapter = LoanSubmitInfoAdapter()
                            this.adapter = adapter
                            adapter.setItems(listData)
                        }
                        // Only a fully successful binding reaches this return; every other path
                        // ends in the throw.
                        return
                    }
                }
            }
        }
        throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(missingId))
        )
    }

    /**
     * Empty here, because the button, the list and the binding are all set up in loadData.
     */
    override fun setupViews() {
    }
}
