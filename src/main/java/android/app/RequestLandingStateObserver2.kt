/*
 * Draws a request landing screen from a Resource emission: Loading shows one view, Success fills a
 * postponement section and then a suspension section of the fragment's binding, and Error shows an
 * alert. The class holds only the fragment. Through it, it reaches the binding, both view models,
 * the master data lookup and the compositeDisposable. Within Success, the postponement part is
 * picked by onSuspendPeriod, the approved count and whether an active request exists, then by its
 * status code. The suspension part is picked by gracePeriod, requirePersonalReport and its own
 * status code. Nothing resets the whole layout first, so what a view shows after one emission also
 * depends on the emissions before it.
 */
package android.app

import com.jakewharton.rxbinding2.view.RxView
import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toWrapDate
import com.valdenia.dsl.presentation.request.RequestLandingFragment
import com.valdenia.dsl.presentation.requestsuspension.viewmodel.SuspensionDetailViewModel
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Observer for the fragment's request state. It writes straight into views, so each call has to
 * run on the Android main thread. The click streams it subscribes to are added to the fragment's
 * compositeDisposable and are disposed of along with it.
 */
class RequestLandingStateObserver2(val fragment: RequestLandingFragment): Observer{
    /**
     * Called with each new state. The argument is typed Any?, so the type check happens inside
     * rather than at the call site.
     */
    override fun onStateChanged(resource: Any?) {
            // Precondition: the argument must be a Resource; a null or any other type makes this
            // cast throw before any view changes.
            val state = resource as Resource<*>

            // This when is a statement with no else branch, so any Resource that is not Loading,
            // Success or Error leaves the screen untouched.
            when (state) {
                is Resource.Loading -> {
                    fragment.binding.q.toVisible() // show loading
                }

                is Resource.Success -> {
                    // These two visibility changes run on every Success, before any of the status
                    // checks below.
                    fragment.binding.l.toVisible()
                    fragment.binding.m.toGone()


                    // Both halves come from the same RequestStatus payload; if data is not a
                    // RequestStatus, the cast throws and the rest of this Success branch is
                    // skipped.
                    val requestStatus = (state.data as RequestStatus).postponeStatus
                    val suspendStatus = (state.data as RequestStatus).suspendStatus

                    // The payment due amount is passed on for every Success, whichever branch
                    // follows.
                    fragment.loanDetailViewModel.amount.k(requestStatus.paymentDueAmount)


                    // The order of these checks decides which case wins. Take onSuspendPeriod
                    // false, numApprovedRequest 3 and a non-null activeRequest: this goes to the
                    // second branch, and the active request's status is never shown.
                    if(requestStatus.onSuspendPeriod) {
                        fragment.binding.h.toGone()
                        fragment.binding.i.toGone()
                    } else if (requestStatus.numApprovedRequest >= 2) {
                        // Reached when two or more requests are already approved. The warning text
                        // goes into L, and c and o are changed only on this path.
                        fragment.binding.h.toVisible()
                        fragment.binding.i.toGone()
                        fragment.binding.c.toGone()
                        fragment.binding.o.toVisible()
                        fragment.binding.L.text = fragment.getString(R.string.request_postpone_exceed_number_warning)

                    } else if (requestStatus.activeRequest == null) {
                        // No active request and fewer than two approved, for example 1: this hides
                        // i and o and shows h, and nothing about a request is filled in.
                        fragment.binding.h.toVisible()
                        fragment.binding.i.toGone()
                        fragment.binding.o.toGone()
                    } else {
                        // The last branch is the only one that reads activeRequest, and Kotlin
                        // smart-casts it to non-null here because the branch before checked it for
                        // null.
                        fragment.binding.h.toGone()
                        fragment.binding.i.toVisible()
                        fragment.binding.p.toGone()

                        // This listener is set for every active status, and the NAPPR case below
                        // replaces it with RequestLandingClickListener.
                        fragment.binding.d.setOnClickListener(PostponeClickListener(fragment, requestStatus))

                        // The lookup result may be null, for example when the code is not in
                        // master data, and in that case z gets null text.
                        var requestStatusValue: String?

                        requestStatusValue = fragment.getMasterData(
                            "BORROWER_REQUEST_STATUS",
                            requestStatus.activeRequest.requestStatus
                        )?.display
                        fragment.binding.z.text = requestStatusValue

                        // A code not listed here matches no case, because there is no else. In
                        // that case only z's text and d's listener change, and the rest keep their
                        // values from earlier emissions.
                        when (requestStatus.activeRequest.requestStatus) {
                            "DRAF" -> {
                                fragment.binding.z.applyColor(R.color.colorYellow)
                                fragment.binding.v.toGone()
                                fragment.binding.u.toGone()
                                // Without an elvis here, a null docSubmitDue sets s to null text.
                                // The approved and WSIGN cases fall back to "-" instead.
                                fragment.binding.s.text = requestStatus.activeRequest.docSubmitDue?.toWrapDate() //attach file
                                fragment.binding.x.text = requestStatus.activeRequest.requestDate.toWrapDate()
                                fragment.binding.w.text = RequestReason.fromName(requestStatus.activeRequest.requestReason).message

                                // DRAF and WVER show d with the PostponeClickListener set above,
                                // NAPPR shows it with a new listener, and every other listed code
                                // hides it.
                                fragment.binding.d.toVisible()
                            }

                            "APPR",
                            "LOANC",
                            "SIGNC" -> {
                                fragment.binding.z.applyColor(R.color.colorGreen)
                                fragment.binding.t.toGone() // attach file
                                fragment.binding.s.toGone() // attach file
                                fragment.binding.y.toGone() //request date
                                fragment.binding.x.toGone()
                                // When effectiveEnd is null, u shows "-".
                                fragment.binding.u.text =
                                    requestStatus.activeRequest.effectiveEnd?.toWrapDate() ?: "-"
                                fragment.binding.w.text = RequestReason.fromName(requestStatus.activeRequest.requestReason).message

                                // Views hidden in this case, such as x and y, are not made visible
                                // again by the other cases, so they stay hidden on later
                                // emissions.
                                fragment.binding.d.toGone()
                            }

                            "NAPPR" -> {
                                fragment.binding.z.applyColor(R.color.colorRed)
                                fragment.binding.t.toGone() //attach file
                                fragment.binding.s.toGone() //attach file
                                fragment.binding.u.toGone()
                                fragment.binding.v.toGone()
                                // p was hidden at the start of this branch. NAPPR and WVER are the
                                // only codes that show it again.
                                fragment.binding.p.toVisible()

                                fragment.binding.M.text =
                                    fragment.getString(R.string.request_postpone_rejected)

                                fragment.binding.d.toVisible()
                                // The button's text is changed only in this case, so it carries
                                // over to later emissions that show d.
                                fragment.binding.d.text =
                                    fragment.getString(R.string.postpone_new_request)
                                // This replaces the PostponeClickListener set before the when, so
                                // tapping d with a rejected request goes to
                                // RequestLandingClickListener.
                                fragment.binding.d.setOnClickListener(
                                    RequestLandingClickListener(
                                        fragment
                                    )
                                )
                                // Even though u and v are hidden, the request date and reason are
                                // still written into x and w.
                                fragment.binding.x.text = requestStatus.activeRequest.requestDate.toWrapDate()
                                fragment.binding.w.text = RequestReason.fromName(requestStatus.activeRequest.requestReason).message

                            }

                            "WAPPR",
                            "WEDIT",
                            "WLOAN",
                            "WPAPP",
                            "WREVW" -> {
                                // The five waiting codes share one case: yellow status color,
                                // hidden u and v, and no action button.
                                fragment.binding.z.applyColor(R.color.colorYellow)
                                fragment.binding.t.toGone() // attach file
                                fragment.binding.s.toGone() //attach file
                                fragment.binding.u.toGone()
                                fragment.binding.v.toGone()

                                fragment.binding.x.text = requestStatus.activeRequest.requestDate.toWrapDate()
                                fragment.binding.w.text = RequestReason.fromName(requestStatus.activeRequest.requestReason).message

                                fragment.binding.d.toGone()
                            }

                            "WSIGN" -> {
                                fragment.binding.z.applyColor(R.color.colorGreen)
                                fragment.binding.t.toGone() // attach file
                                fragment.binding.s.toGone() // attach file
                                fragment.binding.y.toGone() //request date
                                fragment.binding.x.toGone()
                                // A fixed label literal goes into v, and the due date follows in
                                // u.
                                fragment.binding.v.text = "ภายในวันที่"
                                // When docSubmitDue is null, u shows "-".
                                fragment.binding.u.text =
                                    requestStatus.activeRequest.docSubmitDue?.toWrapDate() ?: "-"
                                fragment.binding.w.text = RequestReason.fromName(requestStatus.activeRequest.requestReason).message

                                fragment.binding.d.toGone()

                            }

                            "WVER" -> {
                                // WVER uses the same yellow as DRAF, but it also shows the p panel
                                // with a text asking for documents.
                                fragment.binding.z.applyColor(R.color.colorYellow)
                                fragment.binding.v.toGone()
                                fragment.binding.u.toGone()
                                fragment.binding.p.toVisible()
                                fragment.binding.M.text =
                                    fragment.getString(R.string.request_postpone_require_doc)

                                // Only this case changes p's background, so if NAPPR shows p on a
                                // later emission, the background stays the same.
                                fragment.binding.p.setBackgroundResource(R.drawable.bg_orange_warning_state)

                                fragment.binding.s.text = requestStatus.activeRequest.docSubmitDue?.toWrapDate()
                                fragment.binding.x.text = requestStatus.activeRequest.requestDate.toWrapDate()
                                fragment.binding.w.text = RequestReason.fromName(requestStatus.activeRequest.requestReason).message

                                fragment.binding.d.toVisible()
                            }
                        }
                    }



                    // Precondition: the view model value must be a SuspensionDetailViewModel,
                    // otherwise the cast throws. It is read twice, once for each field it sets.
                    val viewModel = fragment.suspensionDetailViewModel.value
                    (viewModel as SuspensionDetailViewModel).isProcessing.k(suspendStatus.requirePersonalReport)

                    val reasonViewModel = fragment.suspensionDetailViewModel.value
                    (reasonViewModel as SuspensionDetailViewModel).reasonText.k(suspendStatus.personalRequireStatus)

                    // During a grace period, both j and k are hidden and the whole suspension part
                    // below is skipped.
                    if (suspendStatus.gracePeriod) {
                        fragment.binding.j.toGone()
                        fragment.binding.k.toGone()
                    } else {
                        fragment.binding.j.toGone()
                        // Outside a grace period, k is shown and G and F are hidden before any
                        // status is looked at.
                        fragment.binding.k.toVisible()
                        fragment.binding.G.toGone()
                        fragment.binding.F.toGone()


                        // Each Success emission adds a new subscription to clicks on f. A view has
                        // one click listener, so the newest subscription replaces the older ones'
                        // listener and a tap reaches only its handler. Debounce delivers a
                        // click only after 150 ms without another, so a quick double tap gives one
                        // event. Errors are only printed, which ends that subscription.
                        RxView.clicks(fragment.binding.f)
                            .debounce(150, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RequestLandingConsumer(fragment), { it.printStackTrace() })
                            .apply { fragment.compositeDisposable.add(this) }

                        // When activeRequest is null, the code passed in is null. The result is
                        // only used in the else branch further down.
                        val requestStatusValue = fragment.getMasterData(
                            "BORROWER_REQUEST_STATUS",
                            suspendStatus.activeRequest?.requestStatus
                        )

                        // A null activeRequest gives a null status, and null is not in this list,
                        // so it goes to the else branch. Example: requirePersonalReport true and
                        // activeRequest null leads to the else case at the bottom, which shows j
                        // and hides k.
                        if (suspendStatus.requirePersonalReport &&
                                suspendStatus.activeRequest?.requestStatus in listOf(
                                    "APPR", "LOANC",
                                    "SIGNC", "WSIGN"
                                )
                        ) {
                             // The let block always runs here, because a status in the list
                             // implies activeRequest was not null.
                             suspendStatus.activeRequest?.let {
                                 // The labels in this block are fixed literals written into the
                                 // views, not master data lookups.
                                 fragment.binding.J.text = "ต้องรายงานสถานะภาพ"
                                fragment.binding.J.applyColor(R.color.colorRed)
                                fragment.binding.I.text = "วันที่ยื่นคำขอ"
                                fragment.binding.H.text = it.requestDate.toWrapDate()
                                fragment.binding.G.toGone()
                                fragment.binding.F.toGone()
                                fragment.binding.D.text = "หมายเลขคำขอ"
                                fragment.binding.C.text = it.requestNo
                                fragment.binding.B.toGone()
                                fragment.binding.A.toGone()
                                // The suspension reason is resolved with RepaymentTypeResolver,
                                // while the postponement part uses RequestReason.
                                fragment.binding.E.text = RepaymentTypeResolver.fromName(it.requestReason).display

                                 // Nothing on this path sets isEnabled back to true, so once f is
                                 // disabled it stays disabled on later emissions.
                                 if (suspendStatus.personalRequireStatus != null) {
                                     fragment.binding.f.text = "อยู่ระหว่างพิจารณาเอกสาร"
                                     fragment.binding.f.isEnabled = false
                                 } else {
                                     fragment.binding.f.text = "รายงานสถานะภาพ"
                                 }
                                // This second subscription on f takes its click listener, so a click
                                // here reaches RequestLandingObserver, not RequestLandingConsumer.
                                RxView.clicks(fragment.binding.f)
                                    .debounce(150, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(RequestLandingObserver<Unit>(fragment), { error -> error.printStackTrace() })
                                    .apply { fragment.compositeDisposable.add(this) }
                            }
                        } else {
                            // If the master data lookup returned null, J gets null text.
                            fragment.binding.J.text = requestStatusValue?.display
                            // Reaching a listed code means activeRequest?.requestStatus was not
                            // null when it was read. The cases below read activeRequest again with
                            // !!.
                            when (suspendStatus.activeRequest?.requestStatus) {
                                "DRAF" -> {
                                    fragment.binding.J.applyColor(R.color.colorYellow)
                                    fragment.binding.D.toGone()
                                    fragment.binding.C.toGone()
                                    // A null docSubmitDue gives A null text here. The WSIGN case
                                    // falls back to "-" instead.
                                    fragment.binding.A.text = suspendStatus.activeRequest!!.docSubmitDue?.toWrapDate()
                                    fragment.binding.H.text = suspendStatus.activeRequest!!.requestDate.toWrapDate()
                                    fragment.binding.E.text = RepaymentTypeResolver.fromName(suspendStatus.activeRequest!!.requestReason).display
                                }

                                "APPR",
                                "LOANC",
                                "SIGNC" -> {
                                    fragment.binding.J.applyColor(R.color.colorGreen)
                                    fragment.binding.B.toGone()
                                    fragment.binding.A.toGone()
                                    fragment.binding.I.toGone()
                                    fragment.binding.H.toGone()

                                    // f is hidden for approved, WSIGN and waiting codes. The NAPPR
                                    // case changes only its text and does not show it again.
                                    fragment.binding.f.toGone()
                                    // Unlike the postponement part, a null effectiveEnd gives null
                                    // text here rather than "-".
                                    fragment.binding.C.text = suspendStatus.activeRequest!!.effectiveEnd?.toWrapDate()
                                    fragment.binding.E.text = RepaymentTypeResolver.fromName(suspendStatus.activeRequest!!.requestReason).display
                                }

                                "WSIGN" -> {
                                    fragment.binding.J.applyColor(R.color.colorGreen)
                                    fragment.binding.B.toGone() //attach file
                                    fragment.binding.A.toGone() //attach file
                                    fragment.binding.I.toGone() //request date
                                    fragment.binding.H.toGone()
                                    fragment.binding.f.toGone()
                                    // Same fixed label literal as the postponement WSIGN case,
                                    // this time written into D, with the due date in C.
                                    fragment.binding.D.text = "ภายในวันที่"
                                    fragment.binding.C.text =
                                        suspendStatus.activeRequest!!.docSubmitDue?.toWrapDate()  ?: "-"
                                    fragment.binding.E.text = RepaymentTypeResolver.fromName(suspendStatus.activeRequest!!.requestReason).display

                                }

                                "NAPPR" -> {
                                    fragment.binding.J.applyColor(R.color.colorRed)
                                    fragment.binding.B.toGone() //attach file
                                    fragment.binding.A.toGone() //attach file
                                    fragment.binding.C.toGone()
                                    fragment.binding.D.toGone()
                                    // f's text comes from a string resource here, while the
                                    // personal report path uses fixed literals.
                                    fragment.binding.f.text = fragment.getString(R.string.suspension_new_request)
                                    // RequestLandingRefresher takes f's click listener from the
                                    // subscription above.
                                    RxView.clicks(fragment.binding.f)
                                        .debounce(150, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(RequestLandingRefresher<Unit>(fragment), { it.printStackTrace() })
                                        .apply { fragment.compositeDisposable.add(this) }

                                    // n is shown only for a rejected suspension, and the rejection
                                    // message is written into K.
                                    fragment.binding.n.toVisible() //show warning
                                    fragment.binding.K.text = fragment.getString(R.string.request_suspension_rejected)
                                    fragment.binding.H.text = suspendStatus.activeRequest!!.requestDate.toWrapDate()
                                    fragment.binding.E.text = RepaymentTypeResolver.fromName(suspendStatus.activeRequest!!.requestReason).display

                                }

                                "WAPPR",
                                "WEDIT",
                                "WLOAN",
                                "WPAPP",
                                "WREVW",
                                "WVER" -> {
                                    // WVER is grouped with the waiting codes here, while the
                                    // postponement part gives it a separate case.
                                    fragment.binding.J.applyColor(R.color.colorYellow)
                                    fragment.binding.B.toGone()
                                    fragment.binding.A.toGone()
                                    fragment.binding.C.toGone()
                                    fragment.binding.D.toGone()
                                    fragment.binding.H.text = suspendStatus.activeRequest!!.requestDate.toWrapDate()
                                    fragment.binding.E.text = RepaymentTypeResolver.fromName(suspendStatus.activeRequest!!.requestReason).display
                                    fragment.binding.f.toGone()

                                }

                                else -> {
                                    // This covers both a null activeRequest and any code not
                                    // listed above. It swaps j and k back, so j becomes visible
                                    // and k becomes hidden.
                                    fragment.binding.j.toVisible()
                                    fragment.binding.k.toGone()
                                }
                            }
                        }
                    }
                    // hide loading process
                    fragment.binding.q.toGone()
                }

                is Resource.Error -> {
                    fragment.binding.q.toGone()
                    // Error emissions hide the loading view and show an alert, with
                    // RequestLandingRefreshAction as the positive action. The views set by earlier
                    // emissions are left as they are.
                    val exception = state.throwable.toError()
                    // The alert takes its code and message from the error object made from the
                    // throwable. A confirm on the alert runs RequestLandingRefreshAction with this
                    // fragment.
                    fragment.showAlert(code = exception.resultCode,
                        message = exception.desc,
                        onConfirm = RequestLandingRefreshAction(
                            fragment
                        ))
                }
            }

    }
}
