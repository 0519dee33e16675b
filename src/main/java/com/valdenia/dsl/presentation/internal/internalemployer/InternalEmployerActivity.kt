/*
 * Hosts the internal employer navigation graph under a toolbar. It builds its view binding lazily
 * and hands its title, binding and toolbar to ViewBindingNavActivity through overrides. In
 * onCreate, after super.onCreate, it takes the NavController from the NavHostFragment in the
 * layout and passes it to setupNavController.
 */
package com.valdenia.dsl.presentation.internal.internalemployer

import android.app.ActivityInternalEmployerBinding
import android.app.ViewBindingNavActivity
import android.app.ViewBinding
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class InternalEmployerActivity : ViewBindingNavActivity() {
    override fun getTitleResId(): Int =
        R.string.internal_employer_title

    // Inflates the layout and binds its views, reporting the first required view that is missing.
    private val binding: ActivityInternalEmployerBinding by lazy {
        // Inflated with no parent and attachToRoot false, so the view is not added to any
        // container at this point.
        val view = layoutInflater.inflate(R.layout.activity_internal_employer, null, false)
        // missingId is set before each lookup, so the exception names the first view that came
        // back null.
        var missingId = R.id.navHostFragment
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostFragment != null) {
            missingId = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
                return@lazy ActivityInternalEmployerBinding(view as ConstraintLayout, navHostFragment, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Whichever of this or getToolbar is called first triggers the inflation.
     */
    override fun getViewBinding(): ViewBinding = binding

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the layout must be in place by then; if no fragment
        // has this ID, the unchecked cast throws.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        setupNavController(navController)
    }
}
