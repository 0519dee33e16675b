/*
 * Shows a read-only summary of a loan-suspension request and submits it when the confirm button is
 * pressed. m1 builds the view binding by hand from the inflated layout, wires a debounced click
 * handler, and fills the request, occupation, borrower, delivery and contact sections. j1 attaches
 * two observers to view-model state under the view's lifecycle. State is shared through
 * activity-scoped view models, and the request is read again from
 * confirmViewModel.getSuspensionRequest() at each use rather than kept in a local. The click
 * handler chooses between two submissions by checking confirmViewModel.isSubmitting: a status
 * report through requestViewModel, or a new suspension through confirmViewModel.
 */
package com.valdenia.dsl.presentation.requestsuspension

import android.app.a73
import android.app.bc5
import android.app.cc5
import android.app.d73
import android.app.es1
import android.app.f65
import android.app.g65
import android.app.j83
import android.app.jc5
import android.app.jn2
import android.app.pd5
import android.app.ts2
import android.app.BindingUtil
import android.app.bindBorrowerInfo
import android.app.bindContact
import android.app.bindDelivery
import android.app.us2
import android.app.vs2
import android.app.y63
import android.app.ys2
import android.app.zs2
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels

import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.request.viewmodel.RequestViewModel
import com.valdenia.dsl.presentation.requestsuspension.viewmodel.SuspensionRequestConfirmViewModel

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * The layout id is handed to the jc5 superclass, which is why m1 can call requireView and look up
 * children without inflating anything itself.
 */
class SuspensionRequestFormConfirmFragment :
        jc5(R.layout.fragment_suspension_request_confirm) {

    /**
     * activityViewModels scopes each of these view models to the host activity, so every fragment
     * in that activity sees the same instances and the same request state.
     */
    val requestViewModel: RequestViewModel by activityViewModels()
    /**
     * Supplies the suspension request shown on screen, the isSubmitting flag that chooses the
     * submit path, and the use cases for listing accounts and creating a suspension.
     */
    val confirmViewModel: SuspensionRequestConfirmViewModel by activityViewModels()
    val activityViewModel: f65 by activityViewModels()

    /**
     * Assigned only in m1, so any read of binding before m1 has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: jn2

    /**
     * Works in a fixed order: it builds the binding, subscribes to the button, fills the account
     * list, chooses the visible request fields by reason, and then binds the shared borrower,
     * delivery and contact sections.
     */
    override fun m1() {
        // Looks up a required child view and fails the way a generated view binding does
        fun <T : View> requireChild(parent: View, id: Int): T =
                parent.findViewById<T>(id)
                        ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                        parent.resources.getResourceName(id)
                        )

        // requireView throws IllegalStateException when the fragment has no view, so this method
        // only works once the layout has been created.
        val view = requireView()
        val button = requireChild<AppCompatButton>(view, R.id.btnConfirmRequest)
        // Each included section is looked up first, so a missing include fails with the resource
        // name before its wrapper is built.
        val layoutAddressInfo = vs2.b(requireChild<View>(view, R.id.layoutAddressInfo))
        val layoutBorrowerInfo = ts2.b(requireChild<View>(view, R.id.layoutBorrowerInfo))
        val layoutContactInfo = us2.b(requireChild<View>(view, R.id.layoutContactInfo))
        val layoutOccupationInfo = ys2.b(requireChild<View>(view, R.id.layoutOccupationInfo))
        val requestInfoView = requireChild<View>(view, R.id.layoutRequestInfo)
        // The cast throws ClassCastException unless the root of the included request layout is a
        // MaterialCardView, and that card is passed twice below.
        val requestInfoCard = requestInfoView as MaterialCardView
        // Arguments are positional, so adding or reordering a view here must match the parameter
        // order of zs2 exactly, or the fields will refer to the wrong views.
        val layoutRequestInfo =
                zs2(
                        requestInfoCard,
                        requestInfoCard,
                        requireChild<View>(requestInfoView, R.id.divider),
                        requireChild<Guideline>(requestInfoView, R.id.guideline3),
                        requireChild<TextView>(requestInfoView, R.id.tvBankruptcyCaseNumberRed),
                        requireChild<TextView>(requestInfoView, R.id.tvBankruptcyCaseNumberRedLabel),
                        requireChild<TextView>(requestInfoView, R.id.tvBankruptcyCourt),
                        requireChild<TextView>(requestInfoView, R.id.tvBankruptcyCourtLabel),
                        requireChild<TextView>(requestInfoView, R.id.tvBankruptcyDate),
                        requireChild<TextView>(requestInfoView, R.id.tvBankruptcyDateLabel),
                        requireChild<TextView>(requestInfoView, R.id.tvIDCardExpireDateDisabled),
                        requireChild<TextView>(requestInfoView, R.id.tvIDCardExpireDateDisabledLabel),
                        requireChild<TextView>(requestInfoView, R.id.tvIDCardIssueDateDisabled),
                        requireChild<TextView>(requestInfoView, R.id.tvIDCardIssueDateDisabledLabel),
                        requireChild<TextView>(requestInfoView, R.id.tvMedicalCertificateDate),
                        requireChild<TextView>(requestInfoView, R.id.tvMedicalCertificateDateLabel),
                        requireChild<TextView>(requestInfoView, R.id.tvMedicalCertificateDetail),
                        requireChild<TextView>(requestInfoView, R.id.tvMedicalCertificateDetailLabel),
                        requireChild<TextView>(requestInfoView, R.id.tvReason),
                        requireChild<TextView>(requestInfoView, R.id.tvReasonDetail),
                        requireChild<TextView>(requestInfoView, R.id.tvReasonDetailLabel),
                        requireChild<TextView>(requestInfoView, R.id.tvReasonLabel),
                        requireChild<TextView>(requestInfoView, R.id.tvRequestForAccount),
                        requireChild<TextView>(requestInfoView, R.id.tvRequestForAccountLabel),
                        requireChild<TextView>(requestInfoView, R.id.tvRequestInfoTitle)
                )
        // rootView is found inside the scroll view, but the scroll view itself is the fragment's
        // root and is cast directly, not looked up.
        val rootView = requireChild<LinearLayout>(view, R.id.rootView)
        // The cast throws unless the fragment layout's root is a NestedScrollView. The same
        // instance fills two constructor slots of jn2.
        val scrollView = view as NestedScrollView
        val tvSubTitle = requireChild<TextView>(view, R.id.tvSubTitle)
        val tvTitle = requireChild<TextView>(view, R.id.tvTitle)
        // jn2 is also built positionally. The section wrappers and text views must follow its
        // parameter order, and the scroll view appears first and again before the titles.
        binding =
                jn2(
                        scrollView,
                        button,
                        layoutAddressInfo,
                        layoutBorrowerInfo,
                        layoutContactInfo,
                        layoutOccupationInfo,
                        layoutRequestInfo,
                        rootView,
                        scrollView,
                        tvSubTitle,
                        tvTitle
                )

        // b: btnConfirmRequest, c: layoutAddressInfo, d: layoutBorrowerInfo,
        // e: layoutContactInfo, f: layoutOccupationInfo, g: layoutRequestInfo
        binding.apply {
            // Clicks less than 150 ms apart collapse into one. Only the last click of a burst is
            // handled, 150 ms after it. This keeps a double tap from submitting twice. observeOn
            // moves handling onto the main-thread scheduler before the use cases are called.
            val disposable =
                    es1(b)
                            .debounce(150, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    Consumer<Any> {
                                        // Only a value of exactly true takes the report path.
                                        // False or null sends the click to the suspension-creation
                                        // branch instead.
                                        if (confirmViewModel.isSubmitting.d() == true) {
                                            // Each link of the chain can be null. If
                                            // requestStatusValue, suspendStatus or activeRequest
                                            // is missing, an empty request number goes into both
                                            // y63 and a73.
                                            val requestNo =
                                                    requestViewModel
                                                            .requestStatusValue
                                                            ?.suspendStatus
                                                            ?.activeRequest
                                                            ?.requestNo
                                                            ?: ""
                                            // If there is no suspension request, the click does
                                            // nothing and shows no message. The same holds for the
                                            // else branch below.
                                            confirmViewModel.getSuspensionRequest()?.let { request
                                                ->
                                                val reportRequest =
                                                        y63(
                                                                requestNo,
                                                                request.requestReason,
                                                                request.subReason ?: "",
                                                                request.disabilityCardExpire ?: ""
                                                        )
                                                // The account's loan type and number come from Z0()
                                                // and are paired with the same requestNo used in
                                                // y63. g65 wraps requestViewModel, and j1 observes
                                                // reportPersonalStatus on that view model.
                                                requestViewModel.createReportPersonalStatusUseCase.execute(
                                                        a73(Z0().loanType, Z0().acctNo, requestNo, reportRequest),
                                                        g65(requestViewModel)
                                                )
                                            }
                                        } else {
                                            // The loan type and account number are read before the
                                            // null check on the request, unlike the report branch,
                                            // which reads them only after a request is present.
                                            val loanType = Z0().loanType
                                            val acctNo = Z0().acctNo
                                            // createSuspensionUseCase is given d73 built from the
                                            // whole request object, while the report path sends
                                            // only the reason, sub-reason and card-expiry fields.
                                            // j1 observes submitResultState on this view model.
                                            confirmViewModel.getSuspensionRequest()?.let { request ->
                                                confirmViewModel.createSuspensionUseCase.b(
                                                        d73(loanType, acctNo, request),
                                                        pd5(confirmViewModel)
                                                )
                                            }
                                        }
                                    },
                                    Consumer<Throwable> { it.printStackTrace() }
                            )
            // Handing the subscription to R0().c is the only place this fragment keeps the
            // disposable. Nothing else in the class disposes of it.
            R0().c(disposable)

            // Each account becomes two lines, its loan type and then its number in brackets. The accounts are
            // joined by newlines, so two accounts give four lines. The cast throws if the use case
            // returns something other than a List.
            val accountList:MutableList<String> = mutableListOf()
            (confirmViewModel.listUserAccountUseCase.a(Unit) as List<j83>).forEach { account ->
                accountList.add("${account.loanTypeCopy}" + "\n" + "(${account.acctNo})")
            }

            // tvRequestForAccount
            g.s.text = accountList.joinToString(separator = "\n").toString()

            // let is applied to a nullable value without ?., so the when still runs on null. A
            // null reason, or any value outside the four listed, matches no branch, leaving every
            // request field with its layout text and visibility and the occupation section
            // untouched.
            confirmViewModel.getSuspensionRequest()?.requestReason.let {
                when (it) {
                    "DISABILITY" -> {
                        //hide
                        g.e.toGone() // tvBankruptcyCourtLabel
                        // For disability, only the six bankruptcy views are hidden. The ID card
                        // dates and medical certificate rows stay visible and are filled below.
                        g.d.toGone() // tvBankruptcyCourt

                        g.c.toGone() // tvBankruptcyCaseNumberRedLabel
                        g.b.toGone() // tvBankruptcyCaseNumberRed

                        g.g.toGone() // tvBankruptcyDateLabel
                        g.f.toGone() // tvBankruptcyDate

                        //show
                        g.p.text = confirmViewModel.getSuspensionRequest()?.requestReasonDisplay // tvReason

                        /** แบบขอรับรองสิทธิ์ผู้พิการ case : disability*/
                        g.q.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.disabilityInfo?.disabilityDisplay // tvReasonDetail

                        // tvIDCardIssueDateDisabled
                        g.j.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.disabilityInfo?.disabilityCardIssuedDate?.toDisplayDate()
                        // tvIDCardExpireDateDisabled
                        g.h.text =
                                if (confirmViewModel.getSuspensionRequest()?.additionalInfo?.disabilityInfo?.cardNoExpireFlag == true) {
                                    "\u0e15\u0e25\u0e2d\u0e14\u0e0a\u0e35\u0e1e"
                                } else {
                                    // When the lifetime flag is true, a fixed label replaces the
                                    // expiry date. Otherwise the formatted expiry date is shown.
                                    confirmViewModel.getSuspensionRequest()?.additionalInfo?.disabilityInfo?.disabilityCardExpiredDate?.toDisplayDate()
                                }
                        // tvMedicalCertificateDate
                        g.l.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.disabilityInfo?.certificateIssuedDate?.toDisplayDate()
                        // tvMedicalCertificateDetail
                        g.n.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.disabilityInfo?.medicalCertificateInfo

                        // ข้อมูลการประกอบอาชีพ occupation
                        f.toVisible()
                        // The occupation section is made visible in each medical case and hidden
                        // only for bankruptcy, so its visibility is always set whenever a known
                        // reason is found.
                        f.b.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.occupationDisplay
                        // Only the code "10" reveals the pair of views for another occupation. Any
                        // other value, including a null workInfo, hides both, so they never show
                        // an earlier value.
                        if (confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.occupation == "10") {
                            f.d.toVisible() // tvCurrentOccupationOtherLabel
                            f.c.toVisible() // tvCurrentOccupationOther
                            f.c.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.other
                        } else {
                            f.d.toGone()
                            f.c.toGone()
                        }
                        // Unlike position and company, monthlyIncome gets no dash substitute. Its
                        // text is whatever toString produces from the nullable value.
                        f.e.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.monthlyIncome.toString()
                        // Only an exact empty string becomes "-". A null position fails the
                        // equality check and goes to the else branch, which sets the text to null.
                        if (confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.position == "") {
                            f.g.text = "-"
                        } else {
                            f.g.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.position
                        }
                        // The company follows the same rule as the position: "" shows "-", any
                        // other value, null included, is shown as it is.
                        if (confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.company == "") {
                            f.f.text = "-"
                        } else {
                            f.f.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.company
                        }
                    }
                    "DEADLY_INFECTION" -> {
                        /** ข้อมูลโรคร้ายแรงที่เป็นอุปสรรค*/
                        //hide
                        g.k.toGone() // tvIDCardIssueDateDisabledLabel
                        // Both infection and chronic disease hide the four ID card views as well
                        // as the six bankruptcy views, leaving the reason, reason detail and
                        // medical certificate rows.
                        g.j.toGone() // tvIDCardIssueDateDisabled
                        g.i.toGone() // tvIDCardExpireDateDisabledLabel
                        g.h.toGone() // tvIDCardExpireDateDisabled
                        g.e.toGone() // tvBankruptcyCourtLabel
                        g.d.toGone() // tvBankruptcyCourt
                        g.c.toGone() // tvBankruptcyCaseNumberRedLabel
                        g.b.toGone() // tvBankruptcyCaseNumberRed
                        g.g.toGone() // tvBankruptcyDateLabel
                        g.f.toGone() // tvBankruptcyDate
                        // show
                        g.p.text = confirmViewModel.getSuspensionRequest()?.requestReasonDisplay // tvReason
                        // The reason detail comes from the deadly infection here, not the disability as in DISABILITY. The
                        // occupation block below is the same in all three medical cases.
                        g.q.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.deadlyInfectionInfo?.infectionDiseaseDisplay // tvReasonDetail
                        // tvMedicalCertificateDate
                        g.l.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.deadlyInfectionInfo?.certificateIssuedDate?.toDisplayDate()
                        // tvMedicalCertificateDetail
                        g.n.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.deadlyInfectionInfo?.medicalCertificateInfo

                        // ข้อมูลการประกอบอาชีพ occupation
                        f.toVisible()
                        f.b.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.occupationDisplay
                        // The same occupation code check as in the disability branch. A change to
                        // that rule has to be made in all three branches.
                        if (confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.occupation == "10") {
                            f.d.toVisible() // tvCurrentOccupationOtherLabel
                            f.c.toVisible() // tvCurrentOccupationOther
                            f.c.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.other
                        } else {
                            f.d.toGone()
                            f.c.toGone()
                        }
                        // As in the other medical branches, the income is converted with toString
                        // and gets no dash substitute.
                        f.e.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.monthlyIncome.toString()
                        if (confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.position == "") {
                            f.g.text = "-"
                        } else {
                            f.g.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.position
                        }
                        if (confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.company == "") {
                            f.f.text = "-"
                        } else {
                            f.f.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.company
                        }
                    }
                    "CHRONIC_DISEASE" -> {
                        //hide
                        g.k.toGone() // tvIDCardIssueDateDisabledLabel
                        // The hide list matches DEADLY_INFECTION exactly. Only the source of the
                        // reason detail and certificate data differs.
                        g.j.toGone() // tvIDCardIssueDateDisabled
                        g.i.toGone() // tvIDCardExpireDateDisabledLabel
                        g.h.toGone() // tvIDCardExpireDateDisabled
                        g.e.toGone() // tvBankruptcyCourtLabel
                        g.d.toGone() // tvBankruptcyCourt
                        g.c.toGone() // tvBankruptcyCaseNumberRedLabel
                        g.b.toGone() // tvBankruptcyCaseNumberRed
                        g.g.toGone() // tvBankruptcyDateLabel
                        g.f.toGone() // tvBankruptcyDate
                        //show
                        g.p.text = confirmViewModel.getSuspensionRequest()?.requestReasonDisplay // tvReason
                        // CHRONIC_DISEASE reads its detail from the chronic disease. Apart from that it matches
                        // DEADLY_INFECTION.
                        g.q.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.chronicDisease?.chronicDiseaseDisplay // tvReasonDetail
                        // tvMedicalCertificateDate
                        g.l.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.chronicDisease?.certificateIssuedDate?.toDisplayDate()
                        // tvMedicalCertificateDetail
                        g.n.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.chronicDisease?.medicalCertificateInfo

                        // ข้อมูลการประกอบอาชีพ occupation
                        f.toVisible()
                        f.b.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.occupationDisplay
                        // The occupation code check again. Keep it the same as the other two
                        // copies.
                        if (confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.occupation == "10") {
                            f.d.toVisible() // tvCurrentOccupationOtherLabel
                            f.c.toVisible() // tvCurrentOccupationOther
                            f.c.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.other
                        } else {
                            f.d.toGone()
                            f.c.toGone()
                        }
                        f.e.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.monthlyIncome.toString()
                        if (confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.position == "") {
                            f.g.text = "-"
                        } else {
                            f.g.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.position
                        }
                        if (confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.company == "") {
                            f.f.text = "-"
                        } else {
                            f.f.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.workInfo?.company
                        }
                    }
                    "BANKRUPTCY" -> {
                        //hide
                        g.r.toGone() // tvReasonDetailLabel
                        // Bankruptcy hides the reason detail, the ID card and the medical
                        // certificate views, so the reason and the three bankruptcy rows are the
                        // only request fields left.
                        g.q.toGone() // tvReasonDetail
                        g.k.toGone() // tvIDCardIssueDateDisabledLabel
                        g.j.toGone() // tvIDCardIssueDateDisabled
                        g.i.toGone() // tvIDCardExpireDateDisabledLabel
                        g.h.toGone() // tvIDCardExpireDateDisabled
                        g.m.toGone() // tvMedicalCertificateDateLabel
                        g.l.toGone() // tvMedicalCertificateDate
                        g.o.toGone() // tvMedicalCertificateDetailLabel
                        g.n.toGone() // tvMedicalCertificateDetail
                        //show
                        g.p.text = confirmViewModel.getSuspensionRequest()?.requestReasonDisplay // tvReason
                        /** ข้อมูลล้มละลาย case : bankrupt*/
                        // tvBankruptcyCourt
                        if (confirmViewModel.getSuspensionRequest()?.additionalInfo?.bankruptcyInfo?.court == "") {
                            // An empty court name is shown as "-". A null court, or a missing
                            // bankruptcyInfo, takes the else branch and sets the text to null.
                            g.d.text = "-"
                        } else {
                            g.d.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.bankruptcyInfo?.court
                        }
                        // tvBankruptcyCaseNumberRed
                        if (confirmViewModel.getSuspensionRequest()?.additionalInfo?.bankruptcyInfo?.caseNumber == "") {
                            // The case number has the same empty-to-dash rule as the court. The
                            // date below has no substitute and is set to null when absent.
                            g.b.text = "-"
                        } else {
                            g.b.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.bankruptcyInfo?.caseNumber
                        }
                        // tvBankruptcyDate
                        g.f.text = confirmViewModel.getSuspensionRequest()?.additionalInfo?.bankruptcyInfo?.caseDate?.toDisplayDate()

                        // ข้อมูลการประกอบอาชีพ occupation
                        f.toGone()
                    }
                }
            }

            // borrower info
            BindingUtil.bindBorrowerInfo(d, a1(), Z0())

            // delivery address
            BindingUtil.bindDelivery(this@SuspensionRequestFormConfirmFragment, c, a1().addresses?.deliveryAddr)

            // contact info
            BindingUtil.bindContact(e, a1().contact, false)
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they are tied to the fragment's view
     * rather than to the fragment itself, and each gets this fragment passed to its constructor.
     */
    override fun j1() {

        val confirmFormObserver = bc5(this@SuspensionRequestFormConfirmFragment)

        // Observes the state that the suspension-creation path on the button reaches through
        // confirmViewModel.
        confirmViewModel.submitResultState.f(viewLifecycleOwner, confirmFormObserver)

        val confirmStateObserver = cc5(this@SuspensionRequestFormConfirmFragment)

        // Observes reportPersonalStatus on the view model that the report path passes to g65 when
        // isSubmitting is true.
        requestViewModel.reportPersonalStatus.f(viewLifecycleOwner, confirmStateObserver)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
