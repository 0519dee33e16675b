package com.valdenia.dsl.presentation.forgotpin

import android.app.hs3
import android.app.mn
import android.app.wf2
import android.app.yf3
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class ForgotPinActivity : yf3() {
    /**
     * Inflated on first access. Views are checked in order, and missingId names the first one
     * absent in the thrown exception.
     */
    private val bindingLazy by lazy {
        val view: View = layoutInflater.inflate(R.layout.activity_forgot_pin, null, false)
        // Id of the view that is checked next; reported when it is missing
        var missingId = R.id.navHostFragment
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostFragment != null) {
            missingId = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                return@lazy wf2(view as ConstraintLayout, navHostFragment, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_DESTINATION = 0
    }

    /**
     * Read by onBackPressed; the starting value 0 matches none of the listed destinations, so back
     * falls through to the default back handling.
     */
    var currentDestinationId: Int = 0

    override fun K(): mn {
        return bindingLazy
    }

    override fun M(): Int {
        return R.string.forgot_pin_toolbar
    }

    override fun L(): Toolbar {
        return bindingLazy.b
    }

    /**
     * On these steps back returns to the login screen instead of the default back handling.
     */
    override fun onBackPressed() {
        when (currentDestinationId) {
            R.id.createPinFragment,
            R.id.otpFragment,
            R.id.selectChannelOtpFragment,
            R.id.suspendAccountFragment,
            R.id.forgotPinCompleteFragment -> {
                navigateToLogin()
            }
            else -> onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment under navHostFragment must be a NavHostFragment, or the cast throws.
        val navController = supportFragmentManager
            .findFragmentById(R.id.navHostFragment)
            .let { it as NavHostFragment }
            .navController

        // Registered after super.onCreate, so the fragment manager already holds the restored
        // NavHostFragment.
        navController.addOnDestinationChangedListener(hs3(this@ForgotPinActivity))
    }
}
