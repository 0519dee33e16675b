/*
 * Builds the service menu screen by binding the layout, sending each menu row's click to a
 * navigation action, and then showing or hiding rows. Which rows appear depends on the role from
 * the role use case, a feature-config entry, the user's employer link, the closed-account check
 * and a global loan flag. All of this happens in setupView, which must bind before it touches any
 * view. Each click subscription is added to compositeDisposable and shares its lifetime.
 * Visibility is set in layers: the role branch first, then the loan-flag block, which only hides
 * rows. observeViewModel is empty.
 */
package com.valdenia.dsl.presentation.service

import android.app.FragmentServiceBinding
import android.app.GlobalFlags
import android.app.ScreenFragment
import android.app.navigate
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toInvisible
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.service.viewmodel.ServiceViewModel
import th.or.studentloan.app.R

class ServiceFragment : ScreenFragment(R.layout.fragment_service) {

    /**
     * Assigned only in setupView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentServiceBinding

    /**
     * Scoped to this fragment through the viewModels delegate, and supplies the role and
     * closed-account use cases read synchronously below.
     */
    private val viewModel by viewModels<ServiceViewModel>()

    override fun setupView() {
        // requireView throws if the fragment's view does not exist yet, so setupView must run
        // after the view is created.
        binding = FragmentServiceBinding.bind(requireView())
        showContent()
        setDisplayHomeAsUpEnabled(false)
        // Every row gets its click handler whatever the role; the role checks below decide which
        // rows are visible. Adding each subscription to compositeDisposable ties its release to
        // that container.
        compositeDisposable.add(binding.layoutPayment.withClick {
            navigate(R.id.actionToPayment)
        })
        compositeDisposable.add(binding.layoutInstallmentSchedule.withClick {
            navigate(R.id.actionToInstallmentSchedule)
        })
        compositeDisposable.add(binding.layoutPostponeSuspension.withClick {
            navigate(R.id.actionToPostponeSuspension)
        })
        compositeDisposable.add(binding.layoutLoan.withClick {
            navigate(R.id.actionToLoanSubmit)
        })
        compositeDisposable.add(binding.layoutDisbursement.withClick {
            navigate(R.id.actionToLoanDisbursement)
        })
        compositeDisposable.add(binding.layoutSignContract.withClick {
            navigate(R.id.actionToSignContract)
        })

        compositeDisposable.add(binding.layoutSignDisbursement.withClick {
            navigate(R.id.actionToSignDisbursement)
        })

        compositeDisposable.add(binding.layoutReportStatus.withClick {
            navigate(R.id.actionToReportStatusStudent)
        })

        compositeDisposable.add(binding.layoutAdjustment.withClick {
            navigate(R.id.actionToAdjustment)
        })


        // Rows reached through binding.other belong to the nested history section.
        compositeDisposable.add(binding.other.layoutSignContractHistory.withClick {
            navigate(R.id.actionToSignContractHistory)
        })

        compositeDisposable.add(binding.other.layoutSignDisburseHistory.withClick {
            navigate(R.id.actionToSignDisbursementHistory)
        })

        compositeDisposable.add(binding.other.layoutLoneHistory.withClick {
            navigate(R.id.actionToLoanHistory)
        })
        compositeDisposable.add(binding.other.layoutDisburseHistory.withClick {
            navigate(R.id.actionToTransactionHistory)
        })
        compositeDisposable.add(binding.other.layoutRequestHistory.withClick {
            navigate(R.id.actionToRequestHistory)
        })
        compositeDisposable.add(binding.other.layoutAdjustmentHistory.withClick {
            navigate(R.id.actionToAdjustmentHistory)
        })
        compositeDisposable.add(binding.other.layoutSet.withClick {
            navigate(R.id.actionToSetELearning)
        })


        // The role id is compared as an exact string. A value matching none of the four branches
        // leaves every row at its layout default, and only the loan-flag block below still
        // applies.
        when (viewModel.getRoleUseCase.execute(Unit).roleId) {
            "BORROWER" -> {
                // Borrower sees payment, request and report-status menus but not the sign-contract
                // menu.
                binding.apply {
                    layoutMenuPayment.toVisible()
                    layoutMenuRequest.toVisible()
                    layoutMenuReportStatus.toVisible()
                    layoutSignContract.toVisible()
                    layoutDisbursement.toVisible()
                    layoutMenuSignContract.toGone()
                }
                binding.other.apply {
                    layoutMenuOther.toVisible()
                    layoutLoneHistory.toVisible()
                    layoutRequestHistory.toVisible()
                    layoutAdjustmentHistory.toVisible()
                    dividerLoneHistory.toVisible()
                    dividerRequestHistory.toVisible()
                    layoutDisburseHistory.toVisible()
                    layoutSignContractHistory.toGone()
                    layoutSignDisburseHistory.toGone()
                    dividerSignContractHistory.toGone()
                }
                // The e-learning row is shown only when a FEATURES_CONFIG entry with this code
                // exists and its display is exactly "Y". A missing entry becomes "" and a value
                // such as "y" or "N" also fails, so the row keeps its layout default; this check
                // can show the row but never hides it.
                val masterData = masterDataViewModel.getMasterByGroup("FEATURES_CONFIG")
                val setELearningConfig = masterData.firstOrNull { it.code == "MENU.SET_E_LEARNING" }
                val isEnabledSetELearning = (setELearningConfig?.display ?: "") == "Y"
                if (isEnabledSetELearning) {
                    binding.other.layoutSet.toVisible()
                }
                // A user with no employer link loses the adjustment row and its history row, and
                // viewEmpty is shown.
                if (getUserAccount().linkEmployer.not()) {
                    binding.layoutAdjustment.toGone()
                    binding.viewEmpty.toVisible()
                    binding.other.layoutAdjustmentHistory.toGone()
                }
                // For a closed account the payment and request items are removed. The dividers are
                // set so that only the loan-history divider stays visible among the three touched
                // here.
                if (viewModel.closedAccountUseCase.execute(Unit)) {
                    binding.layoutPayment.toGone()
                    binding.layoutEmpty.toVisible()
                    binding.layoutMenuRequest.toGone()
                    binding.other.layoutRequestHistory.toGone()
                    binding.other.dividerRequestHistory.toGone()
                    binding.other.dividerAdjustmentHistory.toGone()
                    binding.other.dividerLoneHistory.toVisible()
                }
            }
            "REPRESENTATIVE" -> {
                binding.apply {
                    layoutMenuPayment.toGone()
                    layoutMenuRequest.toGone()
                    layoutMenuSignContract.toVisible()
                    layoutMenuReportStatus.toGone()
                    layoutDisbursement.toVisible()
                }
                binding.other.apply {
                    layoutMenuOther.toVisible()
                    layoutLoneHistory.toVisible()
                    layoutRequestHistory.toGone()
                    layoutAdjustmentHistory.toGone()
                    layoutDisburseHistory.toGone()
                    layoutSignContractHistory.toVisible()
                    layoutSignDisburseHistory.toVisible()
                    dividerLoneHistory.toVisible()
                    dividerRequestHistory.toGone()
                    dividerAdjustmentHistory.toGone()
                    dividerDisburseHistory.toGone()
                    dividerSignContractHistory.toVisible()
                }
            }
            "GENERAL" -> {
                binding.apply {
                    layoutMenuPayment.toGone()
                    layoutMenuRequest.toGone()
                    layoutMenuReportStatus.toGone()
                    // This row uses toInvisible rather than toGone, unlike the other hidden rows
                    // in this branch.
                    layoutSignContract.toInvisible()
                    layoutDisbursement.toVisible()
                    layoutMenuSignContract.toGone()
                }
                binding.other.apply {
                    layoutMenuOther.toVisible()
                    layoutLoneHistory.toVisible()
                    layoutRequestHistory.toGone()
                    layoutAdjustmentHistory.toGone()
                    layoutDisburseHistory.toGone()
                    dividerLoneHistory.toGone()
                    dividerRequestHistory.toGone()
                    dividerAdjustmentHistory.toGone()
                    layoutSignContractHistory.toGone()
                    layoutSignDisburseHistory.toGone()
                    dividerDisburseHistory.toGone()
                    dividerSignContractHistory.toGone()
                }
                // Repeats the borrower's e-learning check, so a change to the config code or the
                // "Y" rule must be made in both places.
                val masterData = masterDataViewModel.getMasterByGroup("FEATURES_CONFIG")
                val setELearningConfig = masterData.firstOrNull { it.code == "MENU.SET_E_LEARNING" }
                val isEnabledSetELearning = (setELearningConfig?.display ?: "") == "Y"
                if (isEnabledSetELearning) {
                    binding.other.layoutSet.toVisible()
                }
            }
            "GUARANTOR" -> {
                binding.apply {
                    layoutMenuPayment.toGone()
                    layoutMenuRequest.toGone()
                    layoutMenuSignContract.toVisible()
                    layoutMenuReportStatus.toGone()
                    layoutDisbursement.toVisible()
                    layoutSignDisbursement.toInvisible()
                }
                binding.other.apply {
                    layoutMenuOther.toVisible()
                    layoutLoneHistory.toVisible()
                    layoutRequestHistory.toGone()
                    layoutAdjustmentHistory.toGone()
                    layoutDisburseHistory.toGone()
                    layoutSignContractHistory.toVisible()
                    layoutSignDisburseHistory.toGone()
                    dividerLoneHistory.toVisible()
                    dividerRequestHistory.toGone()
                    dividerAdjustmentHistory.toGone()
                    dividerDisburseHistory.toGone()
                    dividerSignContractHistory.toGone()
                }
            }
        }

        // Runs after the role branch, so with the flag off the loan and signing rows are hidden
        // for every role, even where a branch showed them. The flag is read once here, and a later
        // change takes effect only when setupView runs again.
        if (!GlobalFlags.isLoanFeatureEnabled) {
            binding.layoutMenuLoan.toGone()
            binding.layoutMenuSignContract.toGone()
            binding.layoutMenuReportStatus.toGone()
            binding.other.layoutLoneHistory.toGone()
            binding.other.layoutSignContractHistory.toGone()
            binding.other.layoutSignDisburseHistory.toGone()
        }
    }

    /**
     * Observes nothing, so visibility reflects the state read during setupView and does not follow
     * later changes.
     */
    override fun observeViewModel() {

    }
}
