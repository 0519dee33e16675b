/*
 * Serves the general loan dashboard screen, with the fragment as the only type here. m1 builds the
 * binding, shows the profile's full name in tvName, and wires refresh, retry and five button click
 * streams, each added to R0(). j1 sends every responseLiveData update to fm3, and m0 asks the view
 * model to check for a new loan app. The companion helper reads the last value of that same
 * LiveData to build the loan submit navigation arguments. Nothing may touch binding before m1 has
 * run.
 */
package com.valdenia.dsl.presentation.dashboard

import android.app.an3
import android.app.fm3
import android.app.fn3
import android.app.gm3
import android.app.pn
import android.app.qo2
import android.app.ri2
import android.app.so2
import android.app.to2
import android.app.um3
import android.app.vm3
import android.app.vn
import android.app.wm3
import android.app.xm3
import android.app.xo2
import android.app.ym3
import android.app.zm3
import android.app.LoanAppState
import android.app.Resource
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdenia.dsl.core.extension.WithClickErrorHandler
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppLandingViewModel
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class GeneralDashboardFragment : fn3(R.layout.fragment_dashboard_general) {

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun navigateToLoanSubmit(fragment: GeneralDashboardFragment, nextTo: Int?) {
            // A null nextTo does nothing and no navigation happens; @JvmStatic lets Java callers
            // reach this without the companion instance.
            if (nextTo != null) {
                // The value is null until the LiveData first holds something, and then loanApp is
                // null and both status arguments go out as null.
                val resource = fragment.viewModel.responseLiveData.value
                // The safe cast gives null for any resource state other than Success, so status and
                // overtime are then sent as null. A non-null payload that is not a LoanAppState
                // throws ClassCastException.
                val loanApp = (resource as? Resource.Success<*>)?.data as LoanAppState?
                // The two trailing navigation arguments keep their defaults
                fragment.navigateTo(
                    R.id.actionToLoanSubmit,
                    bundleOf(
                        "nextTo" to nextTo,
                        "loanAppStatus" to loanApp?.loanAppStatus,
                        "overtimeFlag" to loanApp?.overtimeFlag
                    )
                )
            }
        }
    }

    /**
     * Set only in m1; any earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ri2

    var actionHandler: vn? = null

    /**
     * The viewModels() delegate scopes the view model to this fragment and creates it lazily on
     * first access, so it outlives configuration changes.
     */
    val viewModel: LoanAppLandingViewModel by viewModels()

    var greetingText: String = ""
    var nameText: String = ""
    var statusText: String = ""

    override fun j1() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so fm3 never
        // runs against a dead layout.
        viewModel.responseLiveData.observe(viewLifecycleOwner, fm3(this))
    }

    override fun m0() {
        // The superclass work runs first, then the check is started.
        super.m0()
        viewModel.checkNewLoanApp()
    }

    override fun m1() {
        // This must come first, because every later step reads binding.
        binding = bind(requireView())

        y1()
        l1(false)
        p1()

        val profile = a1()
        // The name is set once here from a1(), not refreshed by LiveData updates.
        binding.tvName.text = profile.getFullName()

        binding.refresh.setOnRefreshListener(gm3(this))
        binding.retry.tvRetry.setOnClickListener(um3(this))

        // debounce lets only the last tap of a burst through, after 150 ms with no further tap. It
        // emits on RxJava's computation scheduler, so observeOn moves the handler back to the main
        // thread. Stream errors go to WithClickErrorHandler, and adding the subscription to R0()
        // keeps it tied to that container.
        R0().c(
            pn.c(binding.active.btnRequestLoan, "btnRequestLoan", binding.active.btnRequestLoan)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    wm3(this),
                    WithClickErrorHandler
                )
        )

        binding.progress.also {
            // The remaining buttons follow the same pattern, but the 150 ms interval is passed to
            // pn.f instead of being chained as debounce.
            R0().c(
                pn.f(
                    it.btnContinue,
                    "btnContinue",
                    it.btnContinue,
                    150,
                    TimeUnit.MILLISECONDS
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        xm3(this),
                        WithClickErrorHandler
                    )
            )


            R0().c(
                pn.f(
                    it.btnDetail,
                    "btnDetail",
                    it.btnDetail,
                    150,
                    TimeUnit.MILLISECONDS
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ym3(this),
                        WithClickErrorHandler
                    )
            )

            // zm3 is built without a fragment reference, unlike the other handlers.
            R0().c(
            pn.f(
                it.btnDownload,
                "btnDownload",
                it.btnDownload,
                150,
                TimeUnit.MILLISECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    zm3(),
                    WithClickErrorHandler
                )
            )

            R0().c(
            pn.f(
                it.btnDownloadCT,
                "btnDownloadCT",
                it.btnDownloadCT,
                150,
                TimeUnit.MILLISECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    an3(this),
                    WithClickErrorHandler
                )
            )
        }

        // The tag string here carries a "binding." prefix, unlike the other buttons' tags.
        R0().c(
            pn.f(
                binding.inactive.btnDetail,
                "binding.inactive.btnDetail",
                binding.inactive.btnDetail,
                150,
                TimeUnit.MILLISECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    vm3(this),
                    WithClickErrorHandler
                )
        )
    }

    // Binds the dashboard layout; fails with the name of the first view that is missing
    private fun bind(rootView: View): ri2 {
        // id always holds the view being looked up, so the throw below names the first one not
        // found. For example, if active and ctMain are found but inactive is not, id is
        // R.id.inactive when the loop falls through.
        var id = R.id.active
        val active = rootView.findViewById<View>(R.id.active)
        if (active != null) {
            // Each child binding is built as soon as its container is found, before the next
            // lookup.
            val activeBinding = qo2.b(active)
            id = R.id.ctMain
            val ctMain = rootView.findViewById<LinearLayout>(R.id.ctMain)
            if (ctMain != null) {
                id = R.id.inactive
                val inactive = rootView.findViewById<View>(R.id.inactive)
                if (inactive != null) {
                    val inactiveBinding = so2.b(inactive)
                    id = R.id.progress
                    val progress = rootView.findViewById<View>(R.id.progress)
                    if (progress != null) {
                        val progressBinding = to2.b(progress)
                        id = R.id.retry
                        val retry = rootView.findViewById<View>(R.id.retry)
                        if (retry != null) {
                            val retryBinding = xo2.bind(retry)
                            id = R.id.scrollView
                            val scrollView = rootView.findViewById<NestedScrollView>(R.id.scrollView)
                            if (scrollView != null) {
                                id = R.id.swipeToRefresh
                                val swipeToRefresh = rootView.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
                                if (swipeToRefresh != null) {
                                    id = R.id.tvHelloLabel
                                    val tvHelloLabel = rootView.findViewById<TextView>(R.id.tvHelloLabel)
                                    if (tvHelloLabel != null) {
                                        id = R.id.tvName
                                        val tvName = rootView.findViewById<TextView>(R.id.tvName)
                                        if (tvName != null) {
                                            // The cast throws ClassCastException if the root view
                                            // is not a ConstraintLayout.
                                            return ri2(
                                                rootView as ConstraintLayout,
                                                activeBinding,
                                                ctMain,
                                                inactiveBinding,
                                                progressBinding,
                                                retryBinding,
                                                scrollView,
                                                swipeToRefresh,
                                                tvHelloLabel,
                                                tvName
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which makes the message easy
        // to trace to the layout.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
