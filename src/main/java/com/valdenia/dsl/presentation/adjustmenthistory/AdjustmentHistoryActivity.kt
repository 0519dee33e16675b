/*
 * Hosts the adjustment history screen. It lazily binds a layout that holds a navigation host and a
 * toolbar, and returns the binding, the toolbar and the title string from the overrides K, L and
 * M. Once created, it passes the navigation host's controller to O.
 */
package com.valdenia.dsl.presentation.adjustmenthistory

import android.app.jj3
import android.app.mn
import android.app.qf2
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class AdjustmentHistoryActivity : jj3() {

    // Inflates the layout and binds its views, naming the first required view that is missing
    private val binding: qf2 by lazy {
        val view = layoutInflater.inflate(R.layout.activity_adjustment_history, null, false)
        // The id is updated before each lookup, so the exception names the first missing view,
        // checked in the order navigation host then toolbar.
        var missingId = R.id.navHostFragment
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostFragment != null) {
            missingId = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                return@lazy qf2(view as LinearLayout, navHostFragment, toolbar)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun K(): mn = binding
    override fun L(): Toolbar = binding.b
    override fun M(): Int = R.string.adjustment_history
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val activityNavController = activityNavHostFragment.navController
        O(activityNavController)
    }
}
