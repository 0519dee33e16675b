/*
 * Shows the detail screen for a submitted loan application. setupViews attaches observers to the
 * activity-scoped loan app view model, the fragment's detail view model and a fragment-scoped
 * landing view model, and each observer is handed this fragment. loadData binds the view, asks the
 * landing view model to check for a new loan application and wires the click handlers. Most
 * handlers navigate to a fixed detail page, but the next button picks its target from loanStatus.
 * Click subscriptions are collected in compositeDisposable, while the cancel link opens a
 * confirmation dialog instead.
 */
package com.valdenia.dsl.presentation.loansubmitdetail

import android.app.AlertDialogComponent
import android.app.DetailStateObserver
import android.app.HiltFragment
import android.app.LoanSubmitDetailBinding
import android.app.LoanSubmitDetailObserver
import android.app.LoanSubmitDetailObserver2
import android.app.LoanSubmitDetailObserver3
import android.app.LoanSubmitDetailStateObserver
import android.app.VerifyDialogCallback2
import android.app.navigate
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.underline
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppLandingViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import com.valdenia.dsl.presentation.loansubmitdetail.viewmodel.LoanAppDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

/**
 * This is a [Fragment] that loan submitted detail information.
 * */

@AndroidEntryPoint
class LoanSubmitDetailFragment : HiltFragment(R.layout.fragment_loan_submit_detail) {
  /**
   * Assigned only in loadData, so reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var binding: LoanSubmitDetailBinding

  /**
   * Scoped to this fragment, so it is not shared with other screens.
   */
  private val detailViewModelLazy = viewModels<LoanAppDetailViewModel>()

  /**
   * Scoped to the activity, so other fragments of the same activity get this same instance.
   */
  private val loanAppViewModelLazy = activityViewModels<LoanAppViewModel>()

  /**
   * Holds the Lazy itself rather than its value, scoped to the activity.
   */
  val contractViewModelLazy =
    activityViewModels<LoanContractViewModel>()

  val loanAppViewModel: LoanAppViewModel
    get() = loanAppViewModelLazy.value

  /**
   * Fragment-scoped, unlike the loan app and contract view models.
   */
  private val landingViewModelLazy = viewModels<LoanAppLandingViewModel>()

  val loanAppDetailViewModel: LoanAppDetailViewModel
    get() = detailViewModelLazy.value

  /**
   * Track loan submitted status to navigate previous stage.
   * */

  var loanStatus: String = ""

  /**
   * Every observer is bound to viewLifecycleOwner, so it stops receiving updates once the
   * fragment's view is destroyed.
   */
  override fun setupViews() {
    with(loanAppViewModel) {
      /**
       * Get application ID.
       * */

      appIdLiveData.observe(
        viewLifecycleOwner,
        LoanSubmitDetailObserver3(this@LoanSubmitDetailFragment),
      )

      /**
       * Observe online loan application status.
       * */

      loanAppLiveData.observe(
        viewLifecycleOwner,
        LoanSubmitDetailStateObserver(this@LoanSubmitDetailFragment),
      )
    }

    with(loanAppDetailViewModel.submitResult) {
      observe(
        viewLifecycleOwner,
        LoanSubmitDetailObserver(this@LoanSubmitDetailFragment),
      )
    }

    /**
     * Cancel Flow.
     * */

    val cancelChannel =
      loanAppDetailViewModel.cancelResult
    cancelChannel.observe(
      viewLifecycleOwner,
      LoanSubmitDetailObserver2(this@LoanSubmitDetailFragment),
    )

    // Receives the outcome of the checkNewLoanApp request made in loadData.
    val landingStatusChannel = landingViewModel.responseLiveData
    landingStatusChannel.observe(
      viewLifecycleOwner,
      DetailStateObserver(this@LoanSubmitDetailFragment),
    )
  }

  private val landingViewModel: LoanAppLandingViewModel
    get() = landingViewModelLazy.value

  override fun loadData() {
    // Binds to the view already inflated from the layout id passed to HiltFragment, and
    // requireView throws if there is no view yet.
    binding = LoanSubmitDetailBinding.bind(requireView())
    landingViewModel.checkNewLoanApp()
    with(binding) {
      /**
       * Continue loan application form.
       * */

      compositeDisposable.add(
        buttonNext.withClick {
          // Set before the status check so it records whether this tap matched a status. For
          // example, "LN_CFM_MOI" opens the address page and leaves it true, while the initial
          // empty loanStatus falls to else and sets it false.
          canNavigate = true

          // Some statuses share a destination: both edit statuses open the edit page, and both
          // attach statuses open document upload.
          when (loanStatus) {
            // navigate to personal page
            "LN_DFT" -> navigate(R.id.actionToLoanSubmitPersonal)

            // navigate to address page
            "LN_CFM_MOI" -> navigate(R.id.actionToLoanSubmitAddress)

            // navigate to document upload page
            "LN_ATCH_DOC" -> navigate(R.id.actionToDocumentUpload)

            "LN_EDIT_DOC" -> navigate(R.id.nextToLoanSubmitEditInst)
            "LN_EDIT" -> navigate(R.id.nextToLoanSubmitEditInst)
            "LN_ATCH_DOC_INCOME" -> navigate(R.id.actionToDocumentUpload)
            // abort if has not match any status
            else -> {
              canNavigate = false
            }
          }
        },
      )

      compositeDisposable.add(
        layoutRequest.withClick {
          // Navigate to loan request detail.
          navigate(R.id.nextToLoanSubmitRequestDetail)
        },
      )

      compositeDisposable.add(
        layoutDocument.withClick {
          // Navigate to loan document detail.
          navigate(R.id.nextToLoanSubmitDocumentDetail)
        },
      )

      compositeDisposable.add(
        layoutContract.withClick {
          // Navigate to loan contract detail.
          navigate(R.id.nextToLoanSubmitContractDetail)
        },
      )

      // Uses a plain click listener, so unlike the other handlers it is not added to
      // compositeDisposable.
      tvCancelRequest.run {
        // Underline text.
        underline()

        // Set on click listener to cancel loan.
        setOnClickListener {
          // Ask to confirm the cancellation request.

          AlertDialogComponent.Builder(requireContext())
            .apply {
              setTitle(getString(R.string.loan_cancel_title))
              setDescription(getString(R.string.loan_cancel_subtitle))
              setOkButtonText(getString(R.string.confirm))
              // Confirming hands control to VerifyDialogCallback2 with this fragment, and
              // dismissing the dialog does nothing further here.
              setOkAction(VerifyDialogCallback2(this@LoanSubmitDetailFragment))
            }
            .build()
            .show()
        }
      }

      compositeDisposable.add(
        layoutDisburseHistory.withClick {
          navigate(R.id.nextToLoanDisbursementHistory)
        },
      )
    }
  }

  /**
   * Starts true and is written only by the next-button handler.
   */
  var canNavigate = true

  companion object {
    private const val INITIAL_INDEX: Int = 0
  }
}
