/*
 * Shows the completion screen after documents are uploaded for a postponement or suspension
 * request, reading the request from a ViewModel shared across the activity. onStart sets the
 * action bar title by request type. loadData then builds the view binding and takes focus so a key
 * listener gets key events. It also fills in the email notice, request number, title and tvNo2
 * visibility, and wires the back-to-main button to finish the activity. loadData must run once the
 * view exists, since it calls requireView and everything after it reads binding.
 */
package com.valdenia.dsl.presentation.requestdocument

import android.app.AndroidSchedulers
import android.app.DocumentUploadCompleteKeyListener
import android.app.FragmentDocumentUploadCompleteBinding
import android.app.HiltInjectableFragment
import android.app.LoanDisbursementDetailViewModel2
import android.app.RequestType
import android.app.ViewClickObservable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.request.RequestActivity
import androidx.fragment.app.activityViewModels
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit

class DocumentUploadCompleteFragment :
    HiltInjectableFragment(R.layout.fragment_document_upload_complete) {

    /**
     * Scoped to the host activity, so the request set by other screens of the same activity is
     * visible here.
     */
    private val viewModel: LoanDisbursementDetailViewModel2 by activityViewModels()

    lateinit var binding: FragmentDocumentUploadCompleteBinding

    override fun onStart() {
        super.onStart()

        // The cast throws if the host is not RequestActivity. A null state, a null type or any
        // other type leaves the title unchanged.
        when (viewModel.currentPostponeState()?.requestType) {
            RequestType.POSTPONE -> (activity as RequestActivity).supportActionBar?.setTitle(R.string.postpone_request_title)
            RequestType.SUSPEND -> (activity as RequestActivity).supportActionBar?.setTitle(R.string.suspension_request_title)
            else -> Unit
        }
    }

    override fun loadData() {
        // binding is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = run {
            val root = requireView()
            // Id of the required view checked last, reported when it is missing
            var missingId = R.id.buttonBackToMainPage
            val buttonBackToMainPage: AppCompatButton? = root.findViewById(R.id.buttonBackToMainPage)
            if (buttonBackToMainPage != null) {
                missingId = R.id.imgContinueToDoc
                val imgContinueToDoc: ImageView? = root.findViewById(R.id.imgContinueToDoc)
                if (imgContinueToDoc != null) {
                    missingId = R.id.tvNo2
                    val tvNo2: TextView? = root.findViewById(R.id.tvNo2)
                    if (tvNo2 != null) {
                        missingId = R.id.tvNotifyToEmail
                        val tvNotifyToEmail: TextView? = root.findViewById(R.id.tvNotifyToEmail)
                        if (tvNotifyToEmail != null) {
                            missingId = R.id.tvRequestNo
                            val tvRequestNo: TextView? = root.findViewById(R.id.tvRequestNo)
                            if (tvRequestNo != null) {
                                missingId = R.id.tvRequestNoLabel
                                val tvRequestNoLabel: TextView? = root.findViewById(R.id.tvRequestNoLabel)
                                if (tvRequestNoLabel != null) {
                                    missingId = R.id.tvTitle
                                    val tvTitle: TextView? = root.findViewById(R.id.tvTitle)
                                    if (tvTitle != null) {
                                        return@run FragmentDocumentUploadCompleteBinding(
                                            root as ConstraintLayout,
                                            buttonBackToMainPage,
                                            imgContinueToDoc,
                                            tvNo2,
                                            tvNotifyToEmail,
                                            tvRequestNo,
                                            tvRequestNoLabel,
                                            tvTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, if every view through tvRequestNo exists but tvRequestNoLabel is
            // absent, missingId is R.id.tvRequestNoLabel when this throws.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }

        // The view must be focusable in touch mode and hold focus, or the key listener set next
        // receives no key events.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(
            DocumentUploadCompleteKeyListener(this@DocumentUploadCompleteFragment)
        )

        // Setup views with viewmodels
        val contactInfo = userProfile.contact
        // A null contact, a null email or an empty email gives the plain notice; otherwise the
        // email fills the format string.
        val notifyToEmailText = if (contactInfo?.emailDisplay.isNullOrEmpty()) {
            (getString(R.string.document_upload_complete_notify))
        } else {
            (getString(R.string.document_upload_complete_notify_to_email, contactInfo?.emailDisplay))
        }
        binding.tvNotifyToEmail.text = notifyToEmailText

        // A missing state sets null text, which the TextView shows as empty.
        binding.tvRequestNo.text = viewModel.currentPostponeState()?.requestNo

        when (viewModel.currentPostponeState()?.requestType) {
            // POSTPONE hides tvNo2 and SUSPEND shows it. Any other type leaves the title and tvNo2
            // as the layout set them.
            RequestType.POSTPONE -> {
                binding.tvTitle.text = getString(R.string.document_upload_complete_title_postpone)
                binding.tvNo2.toGone()
            }
            RequestType.SUSPEND -> {
                binding.tvTitle.text = getString(R.string.document_upload_complete_title_suspension)
                binding.tvNo2.toVisible()
            }
            else -> Unit
        }

        val buttonBackToMainPageObservable = ViewClickObservable(binding.buttonBackToMainPage)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                finishActivity()
            }, { it.printStackTrace() })
        loadingDialog.add(buttonBackToMainPageObservable)
    }

    override fun setupViews() {

    }
}
