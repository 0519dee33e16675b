/*
 * Hosts the change-password navigation graph under a toolbar. The binding is built lazily from the
 * inflated layout and given to the base class through getViewBinding and getToolbar, and onCreate
 * attaches a destination listener to the nav host's controller. Back presses are routed by
 * currentDestination. It starts at DEFAULT_STATE, and Android resource ids are nonzero, so until
 * it is updated every back press takes the dispatcher path.
 */
package com.valdenia.dsl.presentation.changepassword

import android.app.ActivityChangePasswordBinding
import android.app.ViewBindingNavActivity
import android.app.ChangePasswordNavListener
import android.app.ViewBinding
import android.app.navigateToLogin
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class ChangePasswordActivity : ViewBindingNavActivity() {

    // Inflates the layout and binds its required views
    val binding: ActivityChangePasswordBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_change_password, null, false)
        // id follows the view being looked up, so the exception names the first one missing. For
        // example, a null toolbar reports R.id.toolbar.
        var id = R.id.navHostFragment
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostFragment != null) {
            id = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                return@lazy ActivityChangePasswordBinding(view as ConstraintLayout, navHostFragment, toolbar)
            }
        }
        // Reached only when the nav host or the toolbar is absent from the layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    // Destination id, updated by the navigation listener
    var currentDestination: Int = DEFAULT_STATE

    override fun getViewBinding(): ViewBinding = binding

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getTitleResId() = R.string.change_password

    override fun onBackPressed() {
        // These three destinations close the whole activity instead of popping the back stack. The
        // suspended-account screen goes to login, and anything else gets the default back
        // handling.
        when (currentDestination) {
            R.id.changePasswordCompleteFragment -> finish()
            R.id.otpFragment -> finish()
            R.id.selectChannelOtpFragment -> finish()
            R.id.suspendAccountFragment -> navigateToLogin()
            else -> onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs the fragment with id navHostFragment to be a NavHostFragment. The unchecked cast
        // throws if it is missing or of another type.
        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navController.addOnDestinationChangedListener(ChangePasswordNavListener(this))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
