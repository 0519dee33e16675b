package com.valdenia.dsl.presentation.loansigncontracthistory

import android.app.ToolbarContentActivity
import android.app.LoanSignContractHistoryBinding
import android.app.ScreenBinding
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment

import android.widget.LinearLayout

import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignContractHistoryActivity : ToolbarContentActivity() {

    /**
     * Inflated only once, on first use, with no parent. getContentView and getToolbar share this
     * one instance.
     */
    val lazyBinding: LoanSignContractHistoryBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_loan_sign_contract_history, null, false)
        // Remembers the id of the view being looked up so a missing one can be reported
        var missingId = R.id.navHostFragment
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostFragment != null) {
            missingId = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                return@lazy LoanSignContractHistoryBinding(view as LinearLayout, navHostFragment, toolbar)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getViewBinding(): ScreenBinding = lazyBinding

    override fun getToolbar(): Toolbar = lazyBinding.toolbar

    override fun getTitleResId(): Int = R.string.loan_sign_contract_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires a NavHostFragment under R.id.navHostFragment; anything else, or
        // nothing, throws.
        // The base's initContent has set the toolbar up as the action bar with the title and the
        // up button (navigation-ui's setupActionBarWithNavController is not served here).
        supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    }
}
