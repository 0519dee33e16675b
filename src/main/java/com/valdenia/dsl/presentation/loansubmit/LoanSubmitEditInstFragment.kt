/*
 * Drives one step of the loan submission flow: it binds the fragment_loan_submit_edit_inst layout
 * and moves the user on when the edit button is pressed. loadData finds each child view, builds
 * the binding from them and subscribes to debounced button clicks. setupViews attaches two
 * observers to the activity-scoped view model's LiveData. A click reads the current loan
 * application from the view model and chooses between the document-upload route and the personal
 * route. The click subscription is handed to loadingDialog, and both observers are tied to the
 * view lifecycle.
 */
package com.valdenia.dsl.presentation.loansubmit

import android.app.HiltFragment
import android.app.ButtonClickObservable
import android.app.LoadingLayoutBinding
import android.app.LoanSubmitEditInstBinding
import android.app.LoanSubmitEditInstObserver
import android.app.LoanSubmitEditInstObserver2
import android.app.NavigationOptions
import android.app.TopicCardBinding
import android.app.navigate
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView

import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers

class LoanSubmitEditInstFragment :
    HiltFragment(R.layout.fragment_loan_submit_edit_inst) {

    /**
     * Scoped to the hosting activity through activityViewModels, so this fragment shares one
     * LoanAppViewModel instance with any fragment of that activity that requests it the same way,
     * and it reads the same loan application state.
     */
    val viewModel: LoanAppViewModel by activityViewModels()

    /**
     * Assigned only in loadData, and only after every child view has been found; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoanSubmitEditInstBinding

    override fun loadData() {
        // Binds the layout by hand; fails with the id of the first missing child view.
        val root = requireView()
        // missingId is set before each lookup, so when a lookup returns null the nested ifs fall
        // through to the throw with that view's id. For example, if rvEditInst is absent,
        // missingId still holds R.id.rvEditInst when the exception is built.
        var missingId = R.id.buttonEdit
        val buttonEdit: AppCompatButton? = root.findViewById(R.id.buttonEdit)
        if (buttonEdit != null) {
            missingId = R.id.loading
            val loadingView: View? = root.findViewById(R.id.loading)
            if (loadingView != null) {
                // The loading and remark children are wrapped in their own binding classes instead
                // of being kept as plain views.
                val loading = LoadingLayoutBinding.bind(loadingView)
                missingId = R.id.remark
                val remarkView: View? = root.findViewById(R.id.remark)
                if (remarkView != null) {
                    val remark = TopicCardBinding.bind(remarkView)
                    missingId = R.id.rvEditInst
                    val rvEditInst: RecyclerView? = root.findViewById(R.id.rvEditInst)
                    if (rvEditInst != null) {
                        missingId = R.id.scrollView
                        val scrollView: NestedScrollView? = root.findViewById(R.id.scrollView)
                        if (scrollView != null) {
                            missingId = R.id.tvEditInstSubTitle
                            val tvEditInstSubTitle: TextView? = root.findViewById(R.id.tvEditInstSubTitle)
                            if (tvEditInstSubTitle != null) {
                                missingId = R.id.tvEditInstTitle
                                val tvEditInstTitle: TextView? = root.findViewById(R.id.tvEditInstTitle)
                                if (tvEditInstTitle != null) {
                                    // The cast requires the layout root to be a ConstraintLayout;
                                    // any other root type throws ClassCastException here.
                                    binding = LoanSubmitEditInstBinding(
                                            root as ConstraintLayout, buttonEdit, loading, remark, rvEditInst,
                                            scrollView, tvEditInstSubTitle, tvEditInstTitle
                                    )
                                    // debounce emits a click only after 150 ms pass with no
                                    // further click, so a burst of taps produces a single
                                    // navigation. It runs on the computation scheduler, which is
                                    // why observeOn moves the handler back to the main thread
                                    // before navigating.
                                    val single: Disposable =
                                            ButtonClickObservable(binding.buttonEdit)
                                                    .debounce(150L, TimeUnit.MILLISECONDS)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(Consumer<Unit> {
                                                        val loanApp = viewModel.getLoanApp()
                                                        // A null loan application fails this comparison and
                                                        // takes the personal route. For example, status
                                                        // LN_EDIT_DOC opens document upload, while any other
                                                        // status, or no application at all, opens the
                                                        // personal step.
                                                        if (loanApp?.appStatusCode == "LN_EDIT_DOC") {
                                                            navigate(
                                                                    R.id.actionToDocumentUpload,
                                                                    navOptions = NavigationOptions(
                                                                            true, R.id.loanSubmitEditInstFragment,
                                                                            true, -1, -1, -1, -1
                                                                    )
                                                            )
                                                        } else {
                                                            navigateToLoanSubmitPersonal()
                                                        }
                                                    }, Consumer<Throwable> { it.printStackTrace() })
                                    // The subscription is handed to loadingDialog. An error that
                                    // reaches the Throwable consumer is only printed, and it ends
                                    // the subscription, so later clicks are ignored.
                                    loadingDialog.add(single)
                                    // This return is the only path that skips the throw below.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(missingId))
        )
    }

    /**
     * Also serves as the fallback branch of the click handler. It passes the same
     * NavigationOptions as the document-upload route; only the action id differs.
     */
    fun navigateToLoanSubmitPersonal() {
        navigate(
                R.id.actionToLoanSubmitPersonal,
                navOptions = NavigationOptions(true, R.id.loanSubmitEditInstFragment, true, -1, -1, -1, -1)
        )
    }

    override fun setupViews() {
        // Both observers receive this fragment and observe with viewLifecycleOwner, so they stop
        // receiving values when the view is destroyed and are not stacked when the view is
        // recreated.
        viewModel.appIdLiveData.observe(viewLifecycleOwner, LoanSubmitEditInstObserver(this))
        viewModel.loanAppLiveData.observe(viewLifecycleOwner, LoanSubmitEditInstObserver2(this))
    }

}
