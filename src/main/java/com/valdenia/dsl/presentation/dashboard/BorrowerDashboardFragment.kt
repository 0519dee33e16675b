/*
 * Fills a dashboard screen for one account from view-model data and starts the loads behind it. m1
 * builds the view binding by looking up each child view by id, then wires clicks, the history list
 * and the retry buttons, and starts the account list request. j1 registers observers on eight
 * LiveData streams of the view model. bindPaymentState picks which loads to start for an account,
 * and bindDueSection and bindRegistrationSection set the visibility and text of sections from the
 * data passed in. Flags set before leaving for a registration screen make m0 rebind the payment
 * state, and isRequesting blocks repeat account-list requests until m0 clears it.
 */
package com.valdenia.dsl.presentation.dashboard

import android.app.am3
import android.app.bm3
import android.app.cm3
import android.app.dm3
import android.app.em3
import android.app.en3
import android.app.fo2
import android.app.go2
import android.app.go3
import android.app.gv2
import android.app.j83
import android.app.lo2
import android.app.mn3
import android.app.mo2
import android.app.no2
import android.app.qi2
import android.app.r63
import android.app.ro2
import android.app.sm3
import android.app.un3
import android.app.uo2
import android.app.vn
import android.app.vn3
import android.app.vo2
import android.app.wl3
import android.app.wo2
import android.app.wz4
import android.app.xl3
import android.app.xo2
import android.app.xz4
import android.app.yl3
import android.app.yo2
import android.app.zl3
import android.app.Resource
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.dashboard.viewmodel.BorrowerDashboardViewModel

import th.or.studentloan.app.R

/**
 * The layout id is handed to en3. The pending flags, isRequesting and binding below are shared
 * between the click handlers, m0 and the binding methods.
 */
class BorrowerDashboardFragment : en3(R.layout.fragment_dashboard_borrower) {

    lateinit var registrationStatus: xz4
    lateinit var accountNoCache: String
    lateinit var loanTypeCache: String
    lateinit var cifCache: String
    lateinit var requestTypeId: String
    /**
     * Set to true only by the TDR card's button handlers in bindRegistrationSection. m0 reads it
     * and resets it, so the rebind it triggers happens once per click.
     */
    var pendingCovidRefresh = false
    /**
     * Set only by the loan compromise card's "P" button before e1 is called. It is consumed by m0
     * in the same way as pendingCovidRefresh.
     */
    private var pendingLoanCompromiseRefresh = false

    /**
     * The only adapter for binding.f.d. It is attached once in setupData and keeps its identity
     * for the fragment's lifetime.
     */
    val historyAdapter = mn3()
    /**
     * Assigned in m1 before any helper that reads it is called. Touching it earlier throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    lateinit var binding: qi2
    /**
     * Guards loadDashboardData. It is cleared only in m0, so a second call before m0 runs sends no
     * request.
     */
    var isRequesting = false
    var pendingRequest1: vn? = null
    var pendingRequest2: vn? = null
    var pendingRequest3: vn? = null
    var pendingRequest4: vn? = null

    /**
     * Created lazily on first access by the viewModels delegate and scoped to this fragment, so
     * every observer and click handler talks to the same instance.
     */
    val viewModel by viewModels<BorrowerDashboardViewModel>()

    companion object {
        // Both wrap e1 with a fixed action id, so the payment and postpone/suspension click
        // handlers in bindGlobalClickEvents share one call each.
        fun BorrowerDashboardFragment.navigateToPayment() = e1(R.id.actionToPayment)
        fun BorrowerDashboardFragment.navigateToPostponeSuspension() =
            e1(R.id.actionToPostponeSuspension)
    }

    /**
     * isRequesting is reset here, which lets loadDashboardData send again. Each pending flag is
     * checked on its own, so if both are set, bindPaymentState(Z0()) runs twice.
     */
    override fun m0() {
        super.m0()
        isRequesting = false
        // Each flag is cleared before the rebind, so a later m0 does nothing unless a registration
        // button sets the flag again.
        if (pendingCovidRefresh) {
            pendingCovidRefresh = false
            bindPaymentState(Z0())
        }
        if (pendingLoanCompromiseRefresh) {
            pendingLoanCompromiseRefresh = false
            bindPaymentState(Z0())
        }

    }

    /**
     * Sends the account list request with a fresh gv2() and an un3 wrapping the view model. For
     * example, a swipe refresh that calls this while isRequesting is still true is ignored.
     */
    fun loadDashboardData() {
        if (!isRequesting) {
            isRequesting = true
            viewModel.getListAccountUseCase.execute(gv2(), un3(viewModel))
        }
    }

    /**
     * All eight observers use K() as the owner. Each wrapper gets this fragment, and cm3 also gets
     * the view model. Calling this twice would register a second set of observers.
     */
    override fun j1() {
        with(viewModel) {
            latestAccountLiveData.observe(K(), xl3(this@BorrowerDashboardFragment))

            accountListLiveData.observe(K(), cm3(this@BorrowerDashboardFragment, viewModel))

            closedAccountLiveData.observe(K(), em3(this@BorrowerDashboardFragment))

            paymentInfoLiveData.observe(K(), wl3(this@BorrowerDashboardFragment))

            setAccountLiveData.observe(K(), am3(this@BorrowerDashboardFragment))

            tdrRegisterLiveData.observe(K(), yl3(this@BorrowerDashboardFragment))

            summaryLiveData.observe(K(), dm3(this@BorrowerDashboardFragment))

            accountStatementLiveData.observe(K(), bm3(this@BorrowerDashboardFragment))
        }
    }

    override fun m1() {
        val root = requireView()

        // Looks up a required child view; fails with the resource name of the missing one.
        fun <T : View> View.requireChild(id: Int): T =
            findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // The arguments are positional and must match qi2's constructor order. Any id missing from
        // the layout throws NullPointerException with that id's resource name. The history card
        // fills two slots: once as the MaterialCardView and once as a plain view.
        binding = qi2(
            root as ConstraintLayout,
            root.requireChild<View>(R.id.account).let { account ->
                go2(
                    account as MaterialCardView,
                    account.requireChild(R.id.divider),
                    account.requireChild(R.id.layoutLastPaymentAmount),
                    account.requireChild(R.id.layoutTotalLoanAmount),
                    account.requireChild(R.id.layoutTotalPaidPercentage),
                    account.requireChild(R.id.pieChart),
                    account.requireChild(R.id.tvCaption),
                    account.requireChild(R.id.tvLastPayment),
                    account.requireChild(R.id.tvLastPaymentAmount),
                    account.requireChild(R.id.tvPrincipal),
                    account.requireChild(R.id.tvRemark),
                    account.requireChild(R.id.tvTotalDebt),
                    account.requireChild(R.id.tvTotalPaid),
                    account.requireChild(R.id.tvTotalPaidPercentage)
                )
            },
            root.requireChild(R.id.ctMain),
            root.requireChild(R.id.detailView),
            root.requireChild<View>(R.id.due).let { due ->
                lo2(
                    due as MaterialCardView,
                    due.requireChild(R.id.btnDuePayment),
                    due.requireChild(R.id.layoutDueDate),
                    due.requireChild(R.id.layoutTotalAmount),
                    due.requireChild(R.id.tvDueCaption),
                    due.requireChild(R.id.tvDueDate),
                    due.requireChild(R.id.tvPaymentCaption),
                    due.requireChild(R.id.tvPaymentDetail),
                    due.requireChild(R.id.tvTotalAmount)
                )
            },
            mo2.bind(root.requireChild(R.id.empty)),
            root.requireChild<View>(R.id.history).let { history ->
                fo2(
                    history as MaterialCardView,
                    history.requireChild(R.id.btnViewAll),
                    history,
                    history.requireChild(R.id.recyclerView),
                    history.requireChild(R.id.tvTitle)
                )
            },
            root.requireChild<View>(R.id.legal).let { legal ->
                no2(
                    legal as MaterialCardView,
                    legal.requireChild(R.id.tvGrpFlag),
                    legal.requireChild(R.id.tvLegalStatus),
                    legal.requireChild(R.id.tvTitleLegalStatus)
                )
            },
            root.requireChild<View>(R.id.over).let { over ->
                uo2(
                    over as MaterialCardView,
                    over.requireChild(R.id.tvOverDueCaption),
                    over.requireChild(R.id.tvOverTotalAmount)
                )
            },
            root.requireChild<View>(R.id.postpone).let { postpone ->
                vo2(
                    postpone as MaterialCardView,
                    postpone.requireChild(R.id.tvRequestStatus),
                    postpone.requireChild(R.id.tvRequestStatusInfo),
                    postpone.requireChild(R.id.tvRequestStatusLabel)
                )
            },
            root.requireChild<View>(R.id.regis_covid).let { regisCovid ->
                wo2(
                    regisCovid as MaterialCardView,
                    regisCovid.requireChild(R.id.btnRegistrationCovidCampaign),
                    regisCovid.requireChild(R.id.btnViewRegistrationCovidCampaign),
                    regisCovid.requireChild(R.id.tvRegisStatus),
                    regisCovid.requireChild(R.id.tvRegisStatusValue)
                )
            },
            root.requireChild<View>(R.id.regis_loan_compromise).let { regisLoanCompromise ->
                ro2(
                    regisLoanCompromise as MaterialCardView,
                    regisLoanCompromise.requireChild(R.id.btnRegistrationLoanCompromise),
                    regisLoanCompromise.requireChild(R.id.tvRegisStatus),
                    regisLoanCompromise.requireChild(R.id.tvRegisStatusValue)
                )
            },
            xo2.bind(root.requireChild(R.id.retryAccount)),
            xo2.bind(root.requireChild(R.id.retryPayment)),
            xo2.bind(root.requireChild(R.id.retryRequest)),
            root.requireChild(R.id.scrollView),
            root.requireChild<View>(R.id.suspension).let { suspension ->
                yo2(
                    suspension as MaterialCardView,
                    suspension.requireChild(R.id.tvSuspensionStatus),
                    suspension.requireChild(R.id.tvSuspensionStatusInfo),
                    suspension.requireChild(R.id.tvSuspensionStatusLabel)
                )
            },
            root.requireChild(R.id.swipeToRefresh),
            root.requireChild(R.id.tvHelloLabel),
            root.requireChild(R.id.tvLastUpdateDTM),
            root.requireChild(R.id.tvName)
        )

        // These three calls run after binding is assigned and before any of the helpers below read
        // it.
        y1()
        l1(false)
        p1()

        // binding must be ready before these three run. They set listeners and text on its
        // children.
        bindGlobalClickEvents()

        setupListeners()

        setupData()

        // The account list request is started last, once the listeners and retry handlers are in
        // place.
        loadDashboardData()

    }

    /**
     * The account picker gets an empty list unless accountListLiveData currently holds a Success.
     */
    private fun bindGlobalClickEvents() {
        // The safe call means that when N0() returns null, no account picker is wired. A new go3
        // is built on every click.
        N0()?.onAccountClick = {
            go3().apply {
                onSelect = sm3(this@BorrowerDashboardFragment)
                // The current account is read at click time, so the picker marks whatever Z0()
                // returns at that moment.
                selectedAccount = this@BorrowerDashboardFragment.Z0()
                val s = viewModel.accountListLiveData.value
                accounts = (s as? Resource.Success)?.data ?: emptyList()
            }.show(q(), null)
        }

        binding.apply {
            // Two different views lead to the payment action, and two others lead to
            // postpone/suspension, through the companion helpers.
            d.b.setOnClickListener { navigateToPayment() }
            h.a.setOnClickListener { navigateToPayment() }
            i.a.setOnClickListener { navigateToPostponeSuspension() }
            p.a.setOnClickListener { navigateToPostponeSuspension() }
            g.a.setOnClickListener {
                e1(R.id.actionToAccountInfo)
            }
            // The refresh listener gets this fragment through zl3. What a pull does is decided
            // there.
            q.setOnRefreshListener(zl3(this@BorrowerDashboardFragment))
        }
    }

    private fun setupListeners() {
        binding.f.b.setOnClickListener {
            e1(R.id.actionToAccountHistory)
        }

    }

    private fun setupData() {
        // The history list takes the shared adapter. With nested scrolling off, it does not scroll
        // on its own inside an enclosing scroll container. setHasFixedSize(false) lets its size
        // follow its items.
        binding.f.d.apply {
            adapter = historyAdapter
            isFocusable = false
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
        }

        binding.f.c.toGone()

        binding.s.text = a1().getFullName()
        c1(Z0())
        // Each retry handler reads Z0() when tapped, not when wired. A retry after switching
        // accounts reloads for the newly selected account, calling the same view-model load that
        // bindPaymentState uses.
        binding.n.tvRetry.setOnClickListener {
            viewModel.loadSummary(Z0().loanType, Z0().acctNo)
        }
        binding.m.tvRetry.setOnClickListener {
            viewModel.loadPaymentInfo(Z0().loanType, Z0().acctNo)
        }
        binding.l.tvRetry.setOnClickListener {
            viewModel.loadAccountStatement(Z0().loanType, Z0().acctNo)
        }
    }

    fun bindPaymentState(info: j83) = with(binding) {
        // The closed check is made fresh on every call, and its Boolean result decides which loads
        // start.
        val isClose = viewModel.closedAccountUseCase.execute(Unit)
        // For a closed account, four views are hidden and neither payment info nor the summary is
        // loaded. This method only ever hides these views; it never shows them again.
        if (isClose) {
            d.toGone()
            h.toGone()
            i.toGone()
            p.toGone()
        } else {
            // For an open account, payment info is always requested. The summary is requested only
            // outside a grace period, and in a grace period i and p are hidden instead.
            viewModel.loadPaymentInfo(info.loanType, info.acctNo)
            if (info.gracePeriod) {
                i.toGone()
                p.toGone()
            } else viewModel.loadSummary(info.loanType, info.acctNo)
        }
        // The statement is loaded in every case. For example, a closed account gets only this
        // load, while an open account outside a grace period gets all three.
        viewModel.loadAccountStatement(info.loanType, info.acctNo)
    }

    /**
     * The three cases are tried in order, so debtAdjustFlag wins even when wz is not null.
     */
    fun bindDueSection(wz: wz4?) = with(binding.d) {
        when {
            // In debt-adjust mode only h is shown, with a fixed string resource. All the other
            // listed children are hidden.
            Z0().debtAdjustFlag -> {
                e.toGone()
                g.toGone()
                h.setText(R.string.dashboard_account_dept_adjust_flag)
                h.toVisible()
                c.toGone()
                d.toGone()
            }

            // With data, e shows the caption and i the total amount, d is shown, and g and h are
            // hidden.
            wz != null -> {
                e.text = wz.caption
                i.text = wz.totalAmount
                // c is shown only when payDate is present. For example, wz with payDate null fills
                // caption and amount but hides c.
                wz.payDate?.let {
                    f.text = it
                    c.toVisible()
                } ?: run {
                    c.toGone()
                }
                e.toVisible()
                g.toGone()
                h.toGone()
                d.toVisible()
            }

            else -> {
                // With no data and no debt adjustment, e, c and d are hidden and g and h are
                // shown.
                e.toGone()
                g.toVisible()
                h.toVisible()
                c.toGone()
                d.toGone()
            }
        }
    }

    /**
     * At most one card is handled per call: the loan compromise card k when its condition holds,
     * otherwise the TDR card j. When a card's condition fails, its visibility is left as it was.
     */
    fun bindRegistrationSection(xz: xz4, covidFlag: String?, loanFlag: String?) {
        val regisLoanCompromiseBinding = binding.k

        // Both comparisons ignore case. For example, compromiseOpen "y" with status "w" passes.
        val restructureFlag = xz.compromiseOpen.equals("Y", ignoreCase = true) &&
                (xz.compromiseStatusCode.equals("P", ignoreCase = true) ||
                        xz.compromiseStatusCode.equals("W", ignoreCase = true))



        if (restructureFlag) {
            // Status "P" shows only the register button. Its click sets
            // pendingLoanCompromiseRefresh before calling e1.
            if (xz.compromiseStatusCode.equals("P", ignoreCase = true)) {
                regisLoanCompromiseBinding.toVisible()
                regisLoanCompromiseBinding.c.toGone()
                regisLoanCompromiseBinding.d.toGone()
                regisLoanCompromiseBinding.b.toVisible()

                regisLoanCompromiseBinding.b.setOnClickListener {
                    pendingLoanCompromiseRefresh = true
                    e1(R.id.actionToRegistrationLoanCompromise)
                }
            } else if (xz.compromiseStatusCode.equals("W", ignoreCase = true)) {

                // Status "W" hides the button and shows c and d, with d holding
                // compromiseStatusName.
                regisLoanCompromiseBinding.toVisible()
                regisLoanCompromiseBinding.b.toGone()
                regisLoanCompromiseBinding.c.toVisible()
                regisLoanCompromiseBinding.d.toVisible()
                regisLoanCompromiseBinding.d.text = xz.compromiseStatusName
            }
        } else {
            // This local shadows the field for the rest of the branch, so every binding.* below
            // refers to children of binding.j.
            val binding = binding.j

            // Unlike the compromise check, contains compares exactly. A lowercase "p" with tdrOpen
            // "Y" fails, and the card is left untouched.
            val restructureFlag = xz.tdrOpen.equals("Y", ignoreCase = true) &&
                    listOf("P","W", "D", "S", "A", "C", "N", "R").contains(xz.tdrStatusCode)

            if (restructureFlag) {
                // Only an exact "P" can reach this point, so ignoreCase has no effect here. The
                // button leads to the campaign registration and sets pendingCovidRefresh first.
                if (xz.tdrStatusCode.equals("P", ignoreCase = true)) {
                    binding.toVisible()
                    binding.d.toGone()
                    binding.e.toGone()
                    binding.c.toGone()
                    binding.b.toVisible()
                    binding.b.setOnClickListener {
                        pendingCovidRefresh = true
                        e1(R.id.actionToRegistrationCovidCampaign)
                    }
                } else {

                    // Every other listed status shows the status rows and hides the register
                    // button. Text, colour and the action button are then set by status.
                    binding.toVisible()
                    binding.b.toGone()
                    binding.d.toVisible()
                    binding.e.toVisible()
                    val txt = xz.tdrStatusCode
                    // W, S, R and A take their status text from loanFlag and covidFlag. D, N and C
                    // fall to the else branch.
                    val contacts = listOf("W", "S", "R", "A")
                    when {
                        contacts.contains(txt) -> {
                            // With loanFlag "Y", W gets a fixed suffix appended to tdrStatusName,
                            // and S, R and A show the name alone.
                            if (loanFlag == "Y") {

                                if (txt == "W") {
                                    binding.e.text =
                                        xz.tdrStatusName + "/รอตรวจสอบและบันทึกข้อมูล"
                                } else {
                                    binding.e.text = xz.tdrStatusName
                                }

                            } else if (loanFlag == "N") {
                                // With loanFlag "N", only "S" shows xz.tdrStatusName; W, R and A show a fixed
                                // message.
                                binding.e.text = when (txt) {
                                    "S" -> xz.tdrStatusName
                                    else -> "อยู่ระหว่างพิจารณาการแก้ไขผู้ค้ำ"
                                }
                            } else if (loanFlag == "") {
                                binding.e.text = xz.tdrStatusName

                            } else {
                                // This covers any loanFlag other than Y, N or the empty string,
                                // null included. For example, "A" with loanFlag null and covidFlag
                                // "N" shows the fixed message, not the status name.
                                if (covidFlag == "N") {
                                    binding.e.text = "รอตรวจสอบการลงทะเบียน"
                                } else {
                                    binding.e.text = xz.tdrStatusName
                                }

                            }

                        }
                        else -> {
                            // Every other status gets xz.tdrStatusName in both branches.
                            val data2 = listOf("D", "N")
                            if (data2.contains(txt)) {
                                binding.e.text = xz.tdrStatusName
                            } else {
                                binding.e.text = xz.tdrStatusName

                            }

                        }
                    }
                    // The action button is shown first, and statuses C and N then hide it again.
                    binding.c.toVisible()

                    // A and D set yellow text with fixed button labels, C and N set red text and
                    // hide the button, S sets yellow text with its own label, and R and W depend
                    // on covidFlag.
                    when (xz.tdrStatusCode) {
                        "A" -> {
                            binding.e.setTextColor(D().getColor(R.color.colorYellow))
                            binding.c.text =
                                "ตรวจสอบรายละเอียด / ยกเลิก"
                        }
                        "C" -> {
                            binding.e.setTextColor(D().getColor(R.color.colorRed))
                            binding.c.toGone()
                        }
                        "D" -> {
                            binding.e.setTextColor(D().getColor(R.color.colorYellow))
                            binding.c.text = "ดำเนินการต่อ"
                        }
                        "N" -> {
                            binding.e.setTextColor(D().getColor(R.color.colorRed))
                            binding.c.toGone()
                        }
                        "R" -> {
                            binding.e.setTextColor(D().getColor(R.color.colorYellow))
                            // R with covidFlag "Y" restyles the button with the primary selector
                            // and white text. Otherwise only the label changes.
                            if (covidFlag == "Y") {
                                binding.c.setBackgroundDrawable(
                                    D().getDrawable(
                                        R.drawable.selector_button_primary
                                    )
                                )
                                binding.c.setTextColor(D().getColor(R.color.colorWhite))
                                binding.c.text =
                                    "บันทึก / ตรวจสอบคำขอปรับโครงสร้างหนี้"
                            } else {
                                binding.c.text =
                                    "ตรวจสอบรายละเอียด / ยกเลิก"
                            }
                        }
                        "S" -> {
                            binding.e.setTextColor(D().getColor(R.color.colorYellow))
                            binding.c.text =
                                "ตรวจสอบสถานะคำขอ / ยกเลิก"

                        }
                        "W" -> {
                            // W sets colour, style and label only when covidFlag is "N" or "Y".
                            // Any other covidFlag leaves them as they were.
                            if (covidFlag == "N") {
                                binding.e.setTextColor(D().getColor(R.color.colorYellow))
                                binding.c.setBackgroundDrawable(
                                    D().getDrawable(
                                        R.drawable.selector_button_primary
                                    )
                                )
                                binding.c.setTextColor(D().getColor(R.color.colorWhite))
                                binding.c.text =
                                    "ตรวจสอบรายละเอียดคำขอ"
                            } else if (covidFlag == "Y") {
                                binding.e.setTextColor(D().getColor(R.color.colorYellow))
                                binding.c.setBackgroundDrawable(
                                    D().getDrawable(
                                        R.drawable.selector_button_primary
                                    )
                                )
                                binding.c.setTextColor(D().getColor(R.color.colorWhite))
                                binding.c.text =
                                    "บันทึก / ตรวจสอบคำขอปรับโครงสร้างหนี้"
                            }
                        }

                    }

                    // The bundle carries the status name and contact phone as strings. It is used
                    // only by the covidFlag "N" and "W" navigation.
                    val data = bundleOf(
                        "tdrStatus" to xz.tdrStatusName.toString(),
                        "tdrContactPhoneNo" to xz.tdrContactPhoneNo.toString()
                    )

                    // The click wiring depends on covidFlag. With "N", only W gets a listener,
                    // which opens the detail screen with the bundle. With "Y", every listed status
                    // except P gets one. Any other covidFlag sets no listener here.
                    if (covidFlag == "N" && xz.tdrStatusCode == "W") {
                        binding.c.setOnClickListener {
                            pendingCovidRefresh = true
                            e1(
                                R.id.actionToRegistrationCovidCampaignDetail,
                                data
                            )
                        }
                    } else if (covidFlag == "Y") {
                        // pendingCovidRefresh is set on both paths below, including the W path
                        // that does not call e1.
                        binding.c.setOnClickListener {
                            pendingCovidRefresh = true

                            when (xz.tdrStatusCode) {
                                "W" -> {
                                    // For W, V0() is dismissed before the TDR register request is
                                    // sent. The loanType, acctNo and cif come from Z0(), and the
                                    // citizenID from a1(), all read at click time, with the result
                                    // going to vn3 and the view model.
                                    V0().dismiss()
                                    viewModel.tdrRegisterUseCase.execute(
                                        r63(
                                            Z0().loanType,
                                            Z0().acctNo,
                                            Z0().cif,
                                            a1().citizenID
                                        ),
                                        vn3(viewModel)
                                    )
                                }
                                else -> {
                                    navigateToDebtRestructuring()
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Wraps e1 with the debt restructuring action id. It is called only from the covidFlag "Y"
     * click path for statuses other than W.
     */
    fun navigateToDebtRestructuring() =
        e1(R.id.actionToDebtRestructuringWebview)

}
