/*
 * Activity that hosts a navigation graph under a titled toolbar, with its layout inflated through
 * view binding. onCreate runs the base setup first, then finds the NavHostFragment and registers a
 * destination listener on its controller.
 */
package com.valdenia.dsl.presentation.registrationcovidcampaign

import android.app.ActivityDebtRestructuringWebviewBinding
import android.app.BaseBindingActivity
import android.app.BaseBinding
import android.app.NoOpDestinationChangedListener
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class DebtRestructuringWebviewActivity: BaseBindingActivity() {

    /**
     * Inflated lazily on first access, so getViewBinding and getToolbar share the same instance.
     */
    private val binding by lazy {
        ActivityDebtRestructuringWebviewBinding.inflate(layoutInflater)
    }


    override fun getViewBinding(): BaseBinding = binding

    override fun getTitleResId(): Int = R.string.dashboard_registration_covid_campaign_bar

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the layout has no fragment with this id, or if that fragment is not a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager
                .findFragmentById(R.id.navHostFragment) as NavHostFragment

        val navController = navHostFragment.navController
        // NavController calls a newly added listener at once if a destination is already set, and
        // again on each later change.
        navController.addOnDestinationChangedListener(NoOpDestinationChangedListener)

    }

    companion object {

        const val INITIAL_STATE = 0
    }

}
