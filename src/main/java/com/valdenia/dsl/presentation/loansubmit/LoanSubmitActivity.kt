/*
 * Hosts the loan submission navigation flow under a toolbar. onCreate hands the intent's
 * loanAppStatus to three activity-scoped view models, stores the overtime flag and, when a nextTo
 * extra is given, navigates straight to it. That nextTo value stays in pendingNavigationId.
 * Together with currentDestinationId, it decides in onBackPressed whether back goes to login,
 * finishes the activity or is passed to the dispatcher.
 */
package com.valdenia.dsl.presentation.loansubmit

import android.app.ToolbarContentActivity
import android.app.LoanAppStatus
import android.app.LoanSubmitBinding
import android.app.LoanSubmitNavListener
import android.app.ViewBinding
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment

import com.valdenia.dsl.core.extension.navigateSafe
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import dagger.hilt.android.AndroidEntryPoint

import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSubmitActivity : ToolbarContentActivity() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    // Inflates and binds the layout by hand; a missing child view ends in a NullPointerException naming it.
    val binding: LoanSubmitBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_loan_submit, null, false)
        // Set to each ID just before its lookup, so the exception names the first absent view. The
        // lazy block runs once, on the first use of binding.
        var missingId = R.id.ivStep
        val ivStep = view.findViewById<ImageView>(R.id.ivStep)
        if (ivStep != null) {
            missingId = R.id.layoutStep
            val layoutStep = view.findViewById<ConstraintLayout>(R.id.layoutStep)
            if (layoutStep != null) {
                missingId = R.id.navHostFragment
                val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
                if (navHostFragment != null) {
                    missingId = R.id.toolbar
                    val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                    if (toolbar != null) {
                        missingId = R.id.viewStepper
                        val viewStepper = view.findViewById<View>(R.id.viewStepper)
                        if (viewStepper != null) {
                            // Returns from the lazy block, skipping the throw below.
                            return@lazy LoanSubmitBinding(
                                view as ConstraintLayout,
                                ivStep,
                                layoutStep,
                                navHostFragment,
                                toolbar,
                                viewStepper
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getViewBinding(): ViewBinding = binding

    /**
     * Reading binding here forces the layout to be inflated if nothing did so earlier.
     */
    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getTitleResId(): Int = R.string.loan_submit

    private val loanAppViewModel: LoanAppViewModel by viewModels()
    private val loanContractViewModel: LoanContractViewModel by viewModels()
    private val signContractViewModel: SignContractViewModel by viewModels()

    /**
     * Starts at 0 and is never written in this class. onBackPressed compares it against
     * destination IDs, so it must be kept current from outside.
     */
    var currentDestinationId: Int = 0
    /**
     * -1 means the activity was not opened with a nextTo target; it matches the default read in
     * onCreate.
     */
    private var pendingNavigationId: Int = -1

    override fun onBackPressed() {
        if (pendingNavigationId != -1) {
            when (currentDestinationId) {
                R.id.pinMaxAttemptFragment -> {
                    navigateToLogin()
                }
                R.id.loanDisbursementLandingFragment,
                R.id.loanSubmitAddressStep1Fragment, R.id.loanSubmitAcademyFragment,
                R.id.loanSubmitContractStep1Fragment,
                R.id.loanSignContractStep1Fragment, R.id.loanDocumentUploadFragment -> {
                    // Example: when opened with nextTo set to actionToLoanSubmitDetail and showing
                    // loanSubmitAddressStep1Fragment, back goes to the dispatcher. With any other
                    // nextTo, the same screen closes the activity.
                    if (pendingNavigationId != R.id.actionToLoanSubmitDetail) {
                        finish()
                    } else {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                // These screens close the activity on back whenever a nextTo target was given.
                R.id.loanSubmitInfoFragment, R.id.loanSubmitDetailFragment,
                R.id.loanSubmitAddressCheckDopaCompleteFragment, R.id.loanSubmitContractStatusFragment -> {
                    finish()
                }
                else -> {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        } else {
            // Without a nextTo target, only the PIN lockout screen is special-cased; every other
            // screen uses the dispatcher.
            if (currentDestinationId == R.id.pinMaxAttemptFragment) {
                navigateToLogin()
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the container holds no fragment or a fragment of another type.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        val navController = navHostFragment.navController

        // Registered before the navigation below, so the listener also sees the jump to the nextTo
        // destination.
        navController.addOnDestinationChangedListener(LoanSubmitNavListener(this))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val loanAppStatus = intent.getParcelableExtra<LoanAppStatus>("loanAppStatus")
        // Set before the navigation below, so the view models already hold the status when the
        // jumped-to destination starts.
        if (loanAppStatus != null) {
            loanAppViewModel.loanAppDetailLiveData.value = loanAppStatus
            loanAppViewModel.appIdLiveData.value = loanAppStatus.loanAppId
            loanContractViewModel.applyDetail(loanAppStatus)
            signContractViewModel.setContractDetail(loanAppStatus)
        }

        // A missing extra means false.
        val overtimeFlag = intent.getBooleanExtra("overtimeFlag", false)
        loanAppViewModel.overtimeLiveData.value = overtimeFlag

        pendingNavigationId = intent.getIntExtra("nextTo", -1)

        if (pendingNavigationId != -1) {
            navController.navigateSafe(pendingNavigationId)
        }
    }

}
