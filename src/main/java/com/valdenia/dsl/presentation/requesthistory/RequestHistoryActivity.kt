/*
 * Hosts the request-history screen. It inflates its layout by hand into a binding and hands that
 * binding and its toolbar to the base activity. In onCreate it connects the nested navigation
 * host's controller to the base class. The binding is lazy, so inflation happens on first access,
 * whichever of getToolbar or getViewBinding asks first.
 */
package com.valdenia.dsl.presentation.requesthistory

import android.app.ActivityRequestHistoryBinding
import android.app.BaseBindingActivity
import android.app.ViewBinding
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class RequestHistoryActivity : BaseBindingActivity() {

    override fun getToolbar(): Toolbar = binding.toolbar

    private val binding by lazy<ActivityRequestHistoryBinding> {
        val view = layoutInflater.inflate(R.layout.activity_request_history, null, false)
        // id always holds the view currently being looked up. If that view is missing, the
        // exception names it, so a layout without a toolbar fails with the toolbar's resource
        // name.
        var id = R.id.navHostFragment
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostFragment != null) {
            id = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                // The root view is cast to ConstraintLayout, so any other root type throws
                // ClassCastException here.
                return@lazy ActivityRequestHistoryBinding(view as ConstraintLayout, navHostFragment, toolbar)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the container is empty or holds a fragment other than a
        // NavHostFragment.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        setupNavController(navController)
    }

    @StringRes
    override fun getTitleRes(): Int {
        return R.string.request_history
    }
}
