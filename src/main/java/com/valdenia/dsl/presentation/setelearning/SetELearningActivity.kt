/*
 * Builds its view binding lazily from activity_set_e_learning, which needs a LinearLayout root
 * that holds a nav host container and a toolbar. K and L hand that binding and its b toolbar to
 * the base class. onCreate then passes the nav host's controller to O, after super.onCreate has
 * run.
 */
package com.valdenia.dsl.presentation.setelearning

import android.app.mn
import android.app.wd5
import android.app.xg2
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class SetELearningActivity : wd5() {

    private val binding: xg2 by lazy {
        // Inflates the layout and fails on the first required view that is missing
        val view = layoutInflater.inflate(R.layout.activity_set_e_learning, null, false)
        // id is updated before each lookup, so if the nav host exists but the toolbar does not,
        // the message names R.id.toolbar.
        var id = R.id.navHostFragment
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostFragment != null) {
            id = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                return@lazy xg2(view as LinearLayout, navHostFragment, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun M(): Int = R.string.service_history_set

    override fun K(): mn = binding

    override fun L(): Toolbar = binding.b

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if no fragment with this id is found.
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = host.navController
        O(navController)
    }

}
