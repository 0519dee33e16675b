/*
 * Shows one notification's date, title and HTML body, and turns its optional action string into a
 * labelled button that navigates, opens a link or hides itself. initViews looks each view up by id
 * and wraps them in a binding. setupViews then observes LiveData on the activity-scoped
 * NotificationDetailViewModel, so the detail, a message code and downloaded bytes all arrive
 * through observers tied to viewLifecycleOwner. showNotification fills the views and, when the
 * action is non-null, subscribes to debounced button clicks, keeping that subscription in
 * compositeDisposable until onDestroyView clears it. Downloaded images that have a saved file name
 * open in a preview dialog.
 */
package com.valdenia.dsl.presentation.notification

import android.app.BaseFragment
import android.app.NotificationDetailBinding
import android.app.NotificationItem
import android.app.OpenLinkAction
import android.app.OpenLinkCallback
import android.app.NotificationDetailObserver3
import android.app.Resource
import android.app.navigateTo
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.jakewharton.rxbinding2.view.RxView

import com.valdenia.dsl.core.extension.setTextHtml
import com.valdenia.dsl.core.extension.toDisplayDateTime
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.home.viewmodel.HomeViewModel
import com.valdenia.dsl.presentation.notification.viewmodel.NotificationDetailViewModel

import th.or.studentloan.app.R

import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class NotificationDetailFragment :
    BaseFragment(R.layout.fragment_notification_detail) {

    /**
     * Both view models come from activityViewModels, so this fragment shares the host activity's
     * instances with other fragments of that activity rather than owning its own.
     */
    val notificationViewModel: NotificationDetailViewModel by activityViewModels()
    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Assigned only in initViews; any use through showNotification before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NotificationDetailBinding

    /** The action button's subscriptions, ended with the view. */
    val compositeDisposable = CompositeDisposable()

    /**
     * Left empty: content reaches this fragment through the observers registered in setupViews,
     * not through a load here.
     */
    override fun loadData() {}

    /**
     * Searches the fragment's root view, so it returns null whenever there is no view, as before
     * the view is created or after it is destroyed.
     */
    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        // Clearing before super disposes every click subscription, so a pending debounced click
        // cannot navigate after the view is gone. Unlike dispose, clear leaves the container
        // usable for the next view.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun initViews() {
        // Bind the layout's views; a missing one fails with its resource name
        val view = requireView()
        // Example: if tvBody is absent, id already holds R.id.tvBody when that lookup returns
        // null, so the exception message names that id's resource.
        var id = R.id.btnAction
        val btnAction = view.findViewById<AppCompatButton>(id)
        if (btnAction != null) {
            id = R.id.divider
            val divider = view.findViewById<View>(id)
            if (divider != null) {
                id = R.id.tvBody
                val tvBody = view.findViewById<TextView>(id)
                if (tvBody != null) {
                    id = R.id.tvDate
                    val tvDate = view.findViewById<TextView>(id)
                    if (tvDate != null) {
                        id = R.id.tvTitle
                        val tvTitle = view.findViewById<TextView>(id)
                        if (tvTitle != null) {
                            // The root is cast to NestedScrollView, so a layout whose root has
                            // another type fails here with ClassCastException instead of the
                            // message below.
                            binding = NotificationDetailBinding(
                                view as NestedScrollView,
                                btnAction,
                                divider,
                                tvBody,
                                tvDate,
                                tvTitle
                            )
                            // Show content
                            showContent()
                            // Only a complete set of lookups reaches this point, and the return
                            // skips the throw below.
                            setDisplayHomeAsUpEnabled(true)
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupViews() {
        // The views are bound before the observers below can show a notification (initViews binds
        // them again on each resume).
        initViews()
        // Shows the selected notification and marks it read when it was not.
        notificationViewModel.selectedNotification.observe(viewLifecycleOwner, NotificationDetailObserver3(this))
        // Only a Resource.Success with non-null data updates the views. Other Resource states and
        // null data are ignored, which leaves the previous content on screen.
        notificationViewModel.notificationDetail.observe(viewLifecycleOwner) { dto ->
            (dto as? Resource.Success)?.data?.let { notification ->
                showNotification(notification)
            }
        }

        notificationViewModel.messageCode.observe(viewLifecycleOwner) {
            // Only the code M26 is acted on, by navigating with R.id.popBackStack. Any other code,
            // including null, matches no branch and has no effect.
            when (it) {
                "M26" -> {
                    navigateTo(R.id.popBackStack)
                }
            }
        }

        // A null result is skipped. The image check reads lastContentType as it stands when the
        // bytes are emitted, not when the download was requested.
        notificationViewModel.downloadResult.observe(viewLifecycleOwner) { result ->
            result?.let { bytes ->
                val isImage =
                    notificationViewModel.lastContentType.startsWith("image/")

                // Without a saved file name the bytes are dropped and no dialog shows; return@let
                // leaves only this lambda.
                val fileName = notificationViewModel.savedFileName ?: return@let

                // Content that is not an image, for example application/pdf, gets no handling in
                // this observer.
                if (isImage) {
                    val fragment = ImagePreviewDialogFragment.newInstance(
                        bytes,
                        fileName
                    )

                    // Shown on parentFragmentManager with the dialog's TAG as the transaction tag.
                    fragment.show(
                        parentFragmentManager,
                        ImagePreviewDialogFragment.TAG
                    )
                }
            }
        }
    }

    /**
     * Called from the notificationDetail observer. The three text views are overwritten on every
     * call. The button's visibility changes only inside the action block, so a null action leaves
     * the button in whatever state it already had.
     */
    fun showNotification(notification: NotificationItem) {
        binding.tvDate.text = notification.date.toDisplayDateTime()
        binding.tvTitle.text = notification.title
        binding.tvBody.setTextHtml(notification.bodyHtml)

        // Set up button action
        notification.action?.let { action ->
            binding.btnAction.toVisible()
            // debounce emits a click only after 150 ms pass without another click, and it emits on
            // RxJava's computation scheduler. observeOn moves the handler back to the main thread,
            // where navigation and view changes are allowed.
            val disposable = RxView.clicks(binding.btnAction)
                .debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // The destination is chosen from the same action string as the labelling block
                    // below. Strings are compared exactly, so any difference in case or spelling
                    // falls to else.
                    when (action) {
                        "LOAN_DASHBOARD" -> navigateTo(R.id.actionToLoanSubmit)
                        "LOAN_SIGN_CONTRACT" -> navigateToSignContract(
                            notification.data?.contractId,
                            notification.data?.contractStatusCode,
                            notification.data?.personTypeCode
                        )
                        "CREATE_CONTRACT_APPOINTMENT" -> navigateTo(
                            R.id.actionToLoanSubmit,
                            Bundle().apply {
                                // putString accepts null, so a missing data field is stored under
                                // its key as null rather than left out.
                                putString("contractId", notification.data?.contractId)
                                putString(
                                    "contractStatusCode",
                                    notification.data?.contractStatusCode
                                )
                            }
                        )
                        "DOWNLOAD_SIGN_CONTRACT_DOC" -> navigateToDocumentDownload(
                            notification.data?.contractId,
                            notification.data?.contractStatusCode,
                            notification.data?.personTypeCode
                        )
                        "CANCEL_SIGN_CONTRACT_OR_DISBURSE" -> navigateTo(
                            R.id.actionToLoanDisbursement
                        )
                        "CREATE_DISBURSEMENT_APPOINTMENT" -> navigateTo(
                            R.id.actionToLoanDisbursement,
                            Bundle().apply {
                                putString("disbursementId", notification.data?.disbursementId)
                                putString("disbursementStatusCode", notification.data?.disbursementStatusCode)
                                putString("contractId", notification.data?.contractId)
                                putString("contractStatusCode", notification.data?.contractStatusCode)
                            }
                        )
                        "RPT_STU_EDT" -> navigateTo(R.id.actionToReportStatusStudent)
                        "LOAN_REPORT_STATUS" -> navigateTo(R.id.actionToReportStatusStudent)
                        "LOAN_DISBURSEMENT" -> navigateTo(R.id.actionToLoanDisbursement)
                        "LOAN_SIGN_DISBURSEMENT" -> navigateToSignDisbursement(
                            notification.data?.disbursementId,
                            notification.data?.disbursementStatusCode,
                            notification.data?.personTypeCode
                        )
                        "DOWNLOAD_SIGN_DISBURSE_DOC" -> navigateToDocumentDownload(
                            notification.data?.disbursementId,
                            notification.data?.disbursementStatusCode,
                            notification.data?.personTypeCode
                        )
                        "PAYMENT" -> navigateTo(R.id.actionToPayment)
                        "PAYMENT_INSTALLMENT" -> navigateTo(R.id.actionToInstallmentSchedule)

                        "PAYMENT_HISTORY" -> navigateTo(R.id.actionToTransactionHistory)

                        "LINK" -> {
                            // If there is no link, the click does nothing and the button stays
                            // visible.
                            val link = notification.data?.link
                            if (link != null) {
                                // Opening the link is delegated to the view model's use case, with
                                // a callback built around the view model. This fragment does
                                // nothing further with the outcome.
                                notificationViewModel.openLinkUseCase.execute(
                                    OpenLinkAction(link),
                                    OpenLinkCallback(notificationViewModel)
                                )
                            }
                        }

                        else -> binding.btnAction.toGone()
                    }


                }, {
                    // Errors are only printed. An error ends the subscription in RxJava, so later
                    // clicks on this button are no longer handled.
                    it.printStackTrace()
                })
            // Each call to showNotification adds one more subscription, and each one stays until
            // onDestroyView clears them.
            compositeDisposable.add(disposable)


            // Sets the button's text. Most actions take it from notification.data?.label and hide
            // the button when that is null, while the fixed actions use string resources.
            when (action) {
                "LOAN_DASHBOARD" -> {
                    val label = notification.data?.label
                    if (label != null) {
                        binding.btnAction.text = label
                    } else {
                        binding.btnAction.toGone()
                    }
                }

                "LOAN_SIGN_CONTRACT" -> {
                    val label = notification.data?.label
                    if (label != null) {
                        binding.btnAction.text = label
                    } else {
                        binding.btnAction.toGone()
                    }
                }

                "CREATE_CONTRACT_APPOINTMENT" -> {
                    binding.btnAction.setText(R.string.notification_button_continue)
                }

                "DOWNLOAD_SIGN_CONTRACT_DOC" -> binding.btnAction.setText(R.string.notification_button_ct)


                "CANCEL_SIGN_CONTRACT_OR_DISBURSE" -> {
                    // Here a null label falls back to a string resource instead of hiding the
                    // button, unlike the other actions that take their label from data.
                    val label = notification.data?.label
                    if (label != null) {
                        binding.btnAction.text = label
                    } else {
                        binding.btnAction.setText(R.string.notification_button_continues)

                    }
                }

                "CREATE_DISBURSEMENT_APPOINTMENT" -> binding.btnAction.setText(R.string.notification_button_continue)

                "RPT_STU_EDT" -> {
                    val label = notification.data?.label
                    if (label != null) {
                        binding.btnAction.text = label
                    } else {
                        binding.btnAction.toGone()
                    }
                }

                "LOAN_REPORT_STATUS" -> {
                    val label = notification.data?.label
                    if (label != null) {
                        binding.btnAction.text = label
                    } else {
                        binding.btnAction.toGone()
                    }
                }

                "LOAN_DISBURSEMENT" -> {
                    val label = notification.data?.label
                    if (label != null) {
                        binding.btnAction.text = label
                    } else {
                        binding.btnAction.toGone()
                    }
                }

                "LOAN_SIGN_DISBURSEMENT" -> {
                    val label = notification.data?.label
                    if (label != null) {
                        binding.btnAction.text = label
                    } else {
                        binding.btnAction.toGone()
                    }
                }
                "DOWNLOAD_SIGN_DISBURSE_DOC" -> binding.btnAction.setText(R.string.notification_button_dbs)

                "PAYMENT" -> binding.btnAction.setText(R.string.notification_button_payment)
                "PAYMENT_INSTALLMENT" -> binding.btnAction.setText(R.string.notification_button_installment)
                "PAYMENT_HISTORY" -> binding.btnAction.setText(R.string.notification_button_history)

                "LINK" -> {
                    // A LINK button that is shown still needs data.link when clicked. A label
                    // without a link gives a visible button whose click does nothing.
                    val label = notification.data?.label
                    if (label != null) {
                        binding.btnAction.text = label
                    } else {
                        binding.btnAction.toGone()
                    }
                }

                else -> binding.btnAction.toGone()
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
