/*
 * Hosts the loan disbursement flow in a navigation host fragment. It gives the base navigation
 * activity its toolbar, view binding and title, then attaches a step-layout listener to the nav
 * controller before passing the controller to the base setup.
 */
package com.valdenia.dsl.presentation.loandisbursement

import android.app.ActivityLoanDisbursementBinding
import android.app.BaseNavActivity
import android.app.StepLayoutDestinationListener
import android.app.mn
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanDisbursementActivity : BaseNavActivity() {

    /**
     * Inflated on first use, so getToolbar and getBinding both read this single instance.
     */
    val binding by lazy { ActivityLoanDisbursementBinding.inflate(layoutInflater) }

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getBinding(): mn = binding

    override fun getTitleRes(): Int = R.string.disbursement

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails at runtime if the layout has no fragment with this id or it is not a
        // NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        // Registered before setupNavController, so the listener is in place before the base setup
        // runs.
        navController.addOnDestinationChangedListener(StepLayoutDestinationListener(this))
        setupNavController(navController)
    }


    companion object {
        const val DEFAULT_CODE = 0
    }

}
