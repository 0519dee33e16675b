/*
 * Screen that hosts a navigation graph under a toolbar. The binding is built lazily on first
 * access by inflating the layout and looking up the nav host and toolbar by hand. K, L and M hand
 * the binding, its toolbar and a string resource to the by3 base class. onCreate then finds the
 * NavHostFragment and passes its controller to O.
 */
package com.valdenia.dsl.presentation.internal.internaltrackdebt

import android.app.by3
import android.app.eg2
import android.app.mn
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class InternalTrackDebtActivity : by3() {
    val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_internal_track_debt, null, false)
        // Bind the layout's views by hand, failing on the first one that is missing
        var missingId = R.id.navHostFragment
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostFragment != null) {
            missingId = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws.
                return@lazy eg2(view as ConstraintLayout, navHostFragment, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    override fun K(): mn {
        return binding
    }

    override fun L(): Toolbar {
        // Field b of the binding is the toolbar found above.
        return binding.b
    }

    override fun M(): Int {
        return R.string.internal_home_menu_3_1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs after super.onCreate, so the lookup happens once the base class has had its
        // turn at setup.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        O(navController)
    }


}
