/*
 * Hosts navigation in a NavHostFragment under a toolbar: binding inflates the layout once, on
 * first access, and checks that both views exist, and onCreate hands the NavHostFragment's
 * controller to O.
 */
package com.valdenia.dsl.presentation.loansigndisbursementhistory

import android.app.lg2
import android.app.mn
import android.app.pi4
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class LoanSignDisbursementHistoryActivity : pi4() {

    val binding: lg2 by lazy {
        val view = layoutInflater.inflate(R.layout.activity_loan_sign_disbursement_history, null, false)
        // missingId is set before each lookup, so a null result throws naming the id that was
        // missing.
        var missingId = R.id.navHostFragment
        val navHost = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHost != null) {
            missingId = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                return@lazy lg2(view as LinearLayout, navHost, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    override fun K(): mn = binding
    override fun M(): Int = R.string.sign_disbursement_history
    override fun L(): Toolbar = binding.b

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unchecked cast throws if no fragment is attached to navHostFragment or it is not a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        O(navController)
    }
}
