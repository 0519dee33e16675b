/*
 * Hosts the loan history navigation graph under a toolbar titled with R.string.loan_history. The
 * binding is built lazily from activity_loan_history, and BaseNavActivity receives it and its
 * toolbar through getBinding and getToolbar. onCreate then takes the NavHostFragment's controller
 * and passes it to setupNavController.
 */
package com.valdenia.dsl.presentation.loanhistory

import android.app.ActivityLoanHistoryBinding
import android.app.BaseNavActivity
import android.app.mn
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanHistoryActivity : BaseNavActivity() {

    private val binding: ActivityLoanHistoryBinding by lazy {
        // Binds the required child views by hand; a missing one is reported by its resource name.
        val view = layoutInflater.inflate(R.layout.activity_loan_history, null, false)
        // missingId always holds the id being looked up, so if navHostFragment is found but
        // toolbar is not, the exception names the toolbar.
        var missingId = R.id.navHostFragment
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostFragment != null) {
            missingId = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                return@lazy ActivityLoanHistoryBinding(view as LinearLayout, navHostFragment, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getTitleRes() = R.string.loan_history

    override fun getBinding(): mn = binding
    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the container holds no NavHostFragment at this point.
        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        setupNavController(navController)
    }

}
