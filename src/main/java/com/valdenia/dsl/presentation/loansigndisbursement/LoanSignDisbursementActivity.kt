/*
 * Hosts the sign-disbursement navigation flow under a toolbar, building its view binding lazily by
 * hand on first use. onCreate reads the "nextTo" extra and attaches a destination listener built
 * from this activity. It then stays on the graph's start destination or navigates straight to the
 * requested one. For nextToLoanSignDisbursement it first copies disbursement extras into the view
 * model. onBackPressed uses the same extra and currentDestinationId to decide whether back closes
 * the activity.
 */
package com.valdenia.dsl.presentation.loansigndisbursement

import android.app.ActivityLoanSignDisbursementBinding
import android.app.ToolbarContentActivity
import android.app.LoanSignDisbursementNavListener
import android.app.ScreenBinding
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.valdenia.dsl.core.extension.navigateSafe
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignDisbursementActivity : ToolbarContentActivity() {

    /**
     * Inflated with no parent and attachToRoot false, and the root must be a ConstraintLayout.
     * missingId is advanced before each lookup, so if navHostFragment is absent, for example, the
     * exception names R.id.navHostFragment.
     */
    val binding: ActivityLoanSignDisbursementBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_loan_sign_disbursement, null, false)
        // Binds the layout by hand and reports the first missing view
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
                            return@lazy ActivityLoanSignDisbursementBinding(
                                view as ConstraintLayout, ivStep, layoutStep, navHostFragment, toolbar, viewStepper
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    private val viewModel: SignDisbursementViewModel by viewModels()
    /**
     * Public and starts at UNSET_VALUE (0). Within this class only this initializer assigns it, so
     * onBackPressed compares against whatever other code writes here.
     */
    var currentDestinationId = UNSET_VALUE
    /**
     * -1 means no "nextTo" extra was given; onCreate sets it once.
     */
    private var nextDestination = -1

    override fun getViewBinding(): ScreenBinding = binding

    override fun getToolbar() = binding.toolbar

    override fun getTitleResId() = R.string.sign_disbursement_title

    /**
     * Back finishes the activity directly only when it was opened with a "nextTo" target and the
     * current destination is step 1. Every other case goes to the dispatcher's normal back
     * handling.
     */
    override fun onBackPressed() {
        if (nextDestination != -1) {
            if (currentDestinationId == R.id.loanSignDisbursementStep1Fragment) {
                finish()
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nextDestination = intent.getIntExtra("nextTo", -1)
        // The cast assumes the navHostFragment container holds a NavHostFragment. The listener is
        // added before any navigation, so it also sees the jump made below.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(LoanSignDisbursementNavListener(this))
        // -1 does nothing, which leaves the nav graph on its start destination.
        when (nextDestination) {
            -1 -> {

            }

            R.id.nextToLoanSignDisbursement -> {
                val disbursementId = intent.getStringExtra("disbursementId")
                val disbursementStatusCode = intent.getStringExtra("disbursementStatusCode")
                // A missing personTypeCode falls back to "B". All three values are written to the
                // view model before navigating, so they are already set when the target screen
                // opens.
                val personTypeCode = intent.getStringExtra("personTypeCode") ?: "B"
                viewModel.idValue.value = disbursementId
                viewModel.statusValue.value = disbursementStatusCode
                viewModel.nameValue.value = personTypeCode
                navController.navigateSafe(nextDestination)
            }

            else -> {
                // Any other id is navigated to directly, with no extras copied.
                navController.navigateSafe(nextDestination)
            }
        }
    }

    companion object {
        private const val UNSET_VALUE: Int = 0
    }
}
