/*
 * Hosts the internal loan search flow, with a navigation host and a toolbar inflated into a lazily
 * built binding that is handed to the base class through K, L and M. On creation it attaches a
 * destination listener and passes the nav controller to O. The home menu item is forwarded to an
 * assigned listener.
 */
package com.valdenia.dsl.presentation.internal.internalloansearch

import android.app.dg2
import android.app.jv3
import android.app.mn
import android.app.pv3
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class InternalSearchActivity : pv3() {

    // Inflates the layout and binds its required views, failing on any missing one
    private val binding: dg2 by lazy {
        val root = layoutInflater.inflate(R.layout.activity_internal_search, null, false)
        // Tracks which lookup is pending. It starts at the nav host ID and moves to the toolbar ID
        // once the host is found, so the exception names the first view that is absent.
        var missingId = R.id.navHostFragment
        val navHostContainer = root.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostContainer != null) {
            missingId = R.id.toolbar
            val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                return@lazy dg2(root as ConstraintLayout, navHostContainer, toolbar)
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun K(): mn = binding

    override fun L(): Toolbar = binding.b

    override fun M(): Int = R.string.internal_loan_search_step1_actionbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the container holds no fragment or holds a fragment of another type.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        // The listener is attached before O receives the controller.
        navController.addOnDestinationChangedListener(jv3(this))
        O(navController)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.internal_search_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // loanSearchActivityListener is lateinit, so pressing home before it is assigned
            // throws UninitializedPropertyAccessException.
            R.id.internalHomeBtn -> loanSearchActivityListener.onHomeRequested()
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    lateinit var loanSearchActivityListener: SearchListener

    interface SearchListener {

        fun onHomeRequested()

    }
}
