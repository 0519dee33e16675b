/*
 * Hosts the delete-account navigation graph under the settings title. In onCreate it attaches a
 * destination listener and the base class's nav setup, and back presses are routed by the stored
 * destination id.
 */
package com.valdenia.dsl.presentation.deleteaccount

import android.app.ActivityDeleteAccountBinding
import android.app.BaseNavigationActivity
import android.app.DestinationChangedListener
import android.app.ViewBinding
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class DeleteAccountActivity : BaseNavigationActivity() {

    /**
     * Compared in onBackPressed. It starts at 0, which no generated R.id value equals, so until it
     * is set, back always goes to the dispatcher.
     */
    var currentDestinationId = 0

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getViewBinding(): ViewBinding = binding

    /**
     * Lazy, so the first call to getToolbar or getViewBinding inflates it, whichever the base
     * class makes first.
     */
    private val binding: ActivityDeleteAccountBinding by lazy {
        ActivityDeleteAccountBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        when (currentDestinationId) {
            // From the max-attempt PIN screen, back leaves the flow for login instead of returning
            // to an earlier step.
            R.id.pinMaxAttemptFragment -> {
                navigateToLogin()
            }
            else -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the fragment is missing or of another type.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(DestinationChangedListener(this))
        setupNavController(navController)
    }

    override fun getTitleResId(): Int = R.string.setting_menu_setting
}
