/*
 * Sets up a loan-submission landing screen. It binds a layout with active, inactive, loading and
 * progress sections inside a scroll view, then hides every section except loading. Each button
 * click is turned into a throttled Rx stream that goes to its own handler on the main thread.
 * Finally it asks the fragment-scoped landing view model to check for a new loan application, and
 * the answer comes back through responseLiveData. That LiveData is observed in j1 with gj4 as the
 * observer. The binding field must be set in m1 before any click handler or observer touches it.
 */
package com.valdenia.dsl.presentation.loansubmit

import android.app.bo2
import android.app.gj4
import android.app.kj4
import android.app.nl2
import android.app.pn
import android.app.qj4
import android.app.qo2
import android.app.rj4
import android.app.sj4
import android.app.so2
import android.app.tj4
import android.app.to2
import android.app.uj4
import android.app.vj4
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppLandingViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Hilt injection is what lets the viewModels and activityViewModels delegates below get their
 * instances.
 */
@AndroidEntryPoint
class LoanSubmitLandingFragment : kj4(R.layout.fragment_loan_submit_landing) {
    /**
     * Scoped to this fragment, so a new landing view model comes with each fragment instance.
     */
    private val landingViewModel: LoanAppLandingViewModel by viewModels()

    /**
     * These three are scoped to the host activity and are shared with other fragments of the same
     * activity.
     */
    val loanAppViewModel: LoanAppViewModel by activityViewModels()
    val loanContractViewModel: LoanContractViewModel by activityViewModels()
    val signContractViewModel: SignContractViewModel by activityViewModels()

    /**
     * Assigned only in m1, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: nl2
    var loanReferenceNo: String = ""
    var loanStatusText: String = ""

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun j1() {
        // Using viewLifecycleOwner removes the observer when the fragment's view is destroyed, so
        // gj4 never sees a dead binding.
        landingViewModel.responseLiveData.observe(viewLifecycleOwner, gj4(this))
    }

    override fun m1() {
        // Bind the landing layout; every child section is required
        val root = requireView()
        // findViewById returns null for a missing id, so each section fails at once with its full
        // resource name, such as one ending in ":id/active".
        val activeView = root.findViewById<View>(R.id.active)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.active))
        val active = qo2.b(activeView)
        val inactiveView = root.findViewById<View>(R.id.inactive)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.inactive))
        val inactive = so2.b(inactiveView)
        val loadingView = root.findViewById<View>(R.id.loading)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.loading))
        val loading = bo2.b(loadingView)
        val progressView = root.findViewById<View>(R.id.progress)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progress))
        val progress = to2.b(progressView)
        val scrollView = root.findViewById<NestedScrollView>(R.id.scrollView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.scrollView))
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        binding = nl2(root as ConstraintLayout, active, inactive, loading, progress, scrollView)

        // Loading is the only section left visible while the landing check runs.
        binding.active.toGone()
        binding.inactive.toGone()
        binding.progress.toGone()

        // debounce(150 ms) emits a click only after 150 ms without another, so a burst of taps
        // becomes one event. That event is emitted off the main thread, which is why observeOn
        // follows. Errors are printed rather than crashing, and each subscription's Disposable is
        // passed to R0().c.
        binding.active.btnRequestLoan
            .let { button -> pn.c(button, "binding.active.btnRequestLoan", button) }
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(qj4(this)) { it.printStackTrace() }
            .also { R0().c(it) }

        // Unlike the button above, the 150 ms window here is passed into pn.f instead of added as
        // a separate debounce step.
        binding.progress.btnContinue
            .let { button -> pn.f(button, "binding.progress.btnContinue", button, 150L, TimeUnit.MILLISECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(rj4(this)) { it.printStackTrace() }
            .also { R0().c(it) }

        binding.progress.btnDownloadCT
            .let { button -> pn.f(button, "binding.progress.btnDownloadCT", button, 150L, TimeUnit.MILLISECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(sj4(this)) { it.printStackTrace() }
            .also { R0().c(it) }

        binding.progress.btnDetail
            .let { button -> pn.f(button, "binding.progress.btnDetail", button, 150L, TimeUnit.MILLISECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tj4(this)) { it.printStackTrace() }
            .also { R0().c(it) }

        binding.inactive.btnDetail
            .let { button -> pn.f(button, "binding.inactive.btnDetail", button, 150L, TimeUnit.MILLISECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(uj4(this)) { it.printStackTrace() }
            .also { R0().c(it) }

        binding.progress.btnDownload
            .let { button -> pn.f(button, "binding.progress.btnDownload", button, 150L, TimeUnit.MILLISECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(vj4(this)) { it.printStackTrace() }
            .also { R0().c(it) }

        // This runs last, after every stream is subscribed and only loading is visible.
        landingViewModel.checkNewLoanApp()
    }
}
