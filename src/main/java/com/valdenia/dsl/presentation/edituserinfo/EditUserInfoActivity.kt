/*
 * Hosts the edit-user-info navigation graph under a toolbar, handing the binding, the toolbar and
 * the NavController to the zr3 base through K, L and O, and supplying R.string.edit_user_info
 * through M. A destination listener is registered in onCreate. onBackPressed reads
 * currentDestination so that, on pinMaxAttemptFragment, it sends the user to log-in instead of
 * popping the stack.
 */
package com.valdenia.dsl.presentation.edituserinfo

import android.app.mn
import android.app.vf2
import android.app.vp3
import android.app.zr3
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment

import th.or.studentloan.app.R

class EditUserInfoActivity : zr3() {

    /**
     * Inflated on first access with no parent, so the first call to K or L creates the view; the
     * root must be a ConstraintLayout or the cast throws.
     */
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_edit_user_info, null, false)
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.navHostFragment))
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        vf2(view as ConstraintLayout, navHostFragment, toolbar)
    }

    /**
     * Starts at 0, which no generated resource ID equals, so back presses take the normal path
     * until a destination ID is stored here.
     */
    var currentDestination = 0

    override fun L(): Toolbar = binding.b

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails if R.id.navHostFragment holds no NavHostFragment, including when no
        // fragment is found at all.
        val navController = (
            supportFragmentManager.findFragmentById(R.id.navHostFragment)
                as NavHostFragment
            ).navController
        navController.addOnDestinationChangedListener(vp3(this))
        O(navController)
    }

    override fun M(): Int = R.string.edit_user_info
    override fun K(): mn = binding

    override fun onBackPressed() {
        // On pinMaxAttemptFragment, back does not pop the navigation stack; it goes to log-in instead.
        if (currentDestination == R.id.pinMaxAttemptFragment) {
            navigateToLogin()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
