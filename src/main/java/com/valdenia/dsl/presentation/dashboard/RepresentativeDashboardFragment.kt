/*
 * Shows a dashboard that puts the user's full name on screen and loads two lists for that user's
 * citizen ID: loan contracts in status CT_WAIT_E_SIGN_A and disbursements in status
 * DSB_WAIT_E_SIGN_A. bindView wires the views by hand and stops with a NullPointerException naming
 * any missing ID. m1 fills static text and hooks up the swipe refresh, the two retry links and the
 * view-all button. j1 observes the view model's two LiveData streams, and m0 starts both loads.
 * The retry links can repeat either load on its own.
 */
package com.valdenia.dsl.presentation.dashboard

import android.app.do3
import android.app.eo3
import android.app.hn3
import android.app.km3
import android.app.l13
import android.app.lm3
import android.app.mm3
import android.app.mo2
import android.app.oo2
import android.app.p23
import android.app.po2
import android.app.rz2
import android.app.ti2
import android.app.tz2
import android.app.vn
import android.app.w13
import android.app.xo2
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.dashboard.viewmodel.RepresentativeDashboardViewModel
import th.or.studentloan.app.R

class RepresentativeDashboardFragment :
    hn3(R.layout.fragment_dashboard_representative) {

    val viewModel: RepresentativeDashboardViewModel by viewModels()
    lateinit var binding: ti2

    var contractDisposable: vn? = null
    var disbursementDisposable: vn? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun m1() {
        // The binding must be set first, because every later line in m1 reads views from it.
        binding = bindView(z0())
        y1()
        l1(false)
        p1()

        val user = a1()
        binding.tvName.text = user.getFullName()

        binding.listContract.toGone()

        // The two empty-state panels share one layout type, so each gets its own title while both
        // show the same no-data message.
        binding.emptyContract.tvTitle.text = I(R.string.dashboard_contract_detail)
        binding.emptyContract.tvMessage.text = I(R.string.no_data)

        binding.emptyDisbursement.tvTitle.text = I(R.string.dashboard_disbursement_detail)
        binding.emptyDisbursement.tvMessage.text = I(R.string.no_data)

        // lm3 wraps this fragment as the refresh listener.
        binding.swipeToRefresh.setOnRefreshListener(lm3(this))

        // Each retry link reruns only its own search, so a failed contract load does not refetch
        // disbursements.
        binding.retryContract.tvRetry.setOnClickListener {
            loadContractList()
        }

        binding.retryDisbursement.tvRetry.setOnClickListener {
            loadDisbursementList()
        }

        // Set Click
        R0().c(binding.listDisbursement.btnViewAllDisbursement.withClick {
            e1(R.id.nextToLoanSignDisbursementAll)
        })
    }

    override fun j1() {
        // Both observers are tied to the owner from K(), and each takes a wrapper holding this
        // fragment.
        viewModel.loanContractLiveData.observe(K(), mm3(this))
        viewModel.disbursementLiveData.observe(K(), km3(this))
    }

    override fun m0() {
        // super runs before the loads, and both searches start again every time m0 runs.
        super.m0()
        // Refresh
        loadContractList()
        loadDisbursementList()
    }

    fun loadContractList() {
        val model = viewModel
        // The citizen ID is read from a1() on each call, so every reload uses the current value
        // rather than one cached here.
        val cid = a1().citizenID
        // Filters on person type A and one contract status, with pageable values 1 and 100, sorted
        // by updateDate descending. do3 is built around the view model to receive the outcome.
        model.searchLoanContractUseCase.execute(
            p23(
                pageable = l13(1, 100, w13("updateDate", "DESC")),
                cid = cid,
                personTypeCode = "A",
                contractStatusCode = "CT_WAIT_E_SIGN_A"
            ),
            do3(model)
        )
    }

    fun loadDisbursementList() {
        val model = viewModel
        val cid = a1().citizenID
        // Uses the same filter shape as the contract search but with pageable size 3, a one-item
        // status list and an extra tz2 wrapper. eo3 takes the outcome.
        model.searchDisbursementUseCase.execute(
            tz2(
                rz2(
                    pageable = l13(1, 3, w13("updateDate", "DESC")),
                    cid = cid,
                    personTypeCode = "A",
                    disburseStatusCodes = listOf("DSB_WAIT_E_SIGN_A")
                )
            ),
            eo3(model)
        )
    }

    // Binds the inflated layout; every child view is required
    private fun bindView(view: View): ti2 {
        // Both empty panels bind through mo2 and both retry panels through xo2, so each pair has
        // the same inner views.
        val emptyContract = mo2.bind(
            view.findViewById<View>(R.id.emptyContract)
                ?: throw missingView(view, R.id.emptyContract)
        )
        val emptyDisbursement = mo2.bind(
            view.findViewById<View>(R.id.emptyDisbursement)
                ?: throw missingView(view, R.id.emptyDisbursement)
        )
        val layoutLastUpdate = view.findViewById<LinearLayout>(R.id.layoutLastUpdate)
            ?: throw missingView(view, R.id.layoutLastUpdate)
        val listContract = oo2.bind(
            view.findViewById<View>(R.id.listContract)
                ?: throw missingView(view, R.id.listContract)
        )
        // The card's children are looked up inside the card itself. A root-level search for
        // tvTitle could first hit the one inside an empty panel.
        val listDisbursementView = view.findViewById<View>(R.id.listDisbursement)
            ?: throw missingView(view, R.id.listDisbursement)
        val btnViewAllDisbursement =
            listDisbursementView.findViewById<AppCompatButton>(R.id.btnViewAllDisbursement)
                ?: throw missingView(listDisbursementView, R.id.btnViewAllDisbursement)
        val rvDisbursement = listDisbursementView.findViewById<RecyclerView>(R.id.rvDisbursement)
            ?: throw missingView(listDisbursementView, R.id.rvDisbursement)
        val tvTitle = listDisbursementView.findViewById<TextView>(R.id.tvTitle)
            ?: throw missingView(listDisbursementView, R.id.tvTitle)
        // The cast throws ClassCastException if the listDisbursement root is not a
        // MaterialCardView, just as the root cast below does for a non-ConstraintLayout.
        val listDisbursement = po2(
            listDisbursementView as MaterialCardView,
            btnViewAllDisbursement,
            rvDisbursement,
            tvTitle
        )
        val retryContract = xo2.bind(
            view.findViewById<View>(R.id.retryContract)
                ?: throw missingView(view, R.id.retryContract)
        )
        val retryDisbursement = xo2.bind(
            view.findViewById<View>(R.id.retryDisbursement)
                ?: throw missingView(view, R.id.retryDisbursement)
        )
        val scrollView = view.findViewById<NestedScrollView>(R.id.scrollView)
            ?: throw missingView(view, R.id.scrollView)
        val swipeToRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
            ?: throw missingView(view, R.id.swipeToRefresh)
        val tvHelloLabel = view.findViewById<TextView>(R.id.tvHelloLabel)
            ?: throw missingView(view, R.id.tvHelloLabel)
        val tvLastUpdateDTM = view.findViewById<TextView>(R.id.tvLastUpdateDTM)
            ?: throw missingView(view, R.id.tvLastUpdateDTM)
        val tvName = view.findViewById<TextView>(R.id.tvName)
            ?: throw missingView(view, R.id.tvName)
        return ti2(
            view as ConstraintLayout,
            emptyContract,
            emptyDisbursement,
            layoutLastUpdate,
            listContract,
            listDisbursement,
            retryContract,
            retryDisbursement,
            scrollView,
            swipeToRefresh,
            tvHelloLabel,
            tvLastUpdateDTM,
            tvName
        )
    }

    /**
     * Returns the exception instead of throwing it, so each lookup can use it after the elvis
     * operator. getResourceName throws Resources.NotFoundException for an unknown ID.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
