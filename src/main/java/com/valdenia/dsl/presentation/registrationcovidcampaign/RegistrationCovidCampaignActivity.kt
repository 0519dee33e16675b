/*
 * Step-based activity that hosts a navigation graph under a titled toolbar. Its layout is inflated
 * lazily through view binding. After the base onCreate, it attaches a RegistrationStepNavListener
 * built with this activity to the NavHostFragment's controller, so the listener sees every
 * destination change.
 */
package com.valdenia.dsl.presentation.registrationcovidcampaign

import android.app.ActivityRegistrationCovidCampaignBinding
import android.app.BaseStepActivity
import android.app.BaseBinding
import android.app.RegistrationStepNavListener
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class RegistrationCovidCampaignActivity : BaseStepActivity() {

    companion object {

        const val INITIAL_STATE = 0
    }

    /**
     * Lazy, so inflateBinding and getToolbar return the same inflated layout.
     */
    val binding by lazy {
        ActivityRegistrationCovidCampaignBinding.inflate(layoutInflater)
    }

    override fun inflateBinding(): BaseBinding = binding

    override fun getTitleResId(): Int = R.string.dashboard_registration_covid_campaign_bar

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the layout has no NavHostFragment under this id.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment

        val navController = navHostFragment.navController
        // NavController notifies a newly added listener straight away when a current destination
        // exists, and then on each navigation.
        navController.addOnDestinationChangedListener(RegistrationStepNavListener(this))

    }

}
