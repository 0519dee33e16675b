/*
 * Hosts the payment flow. Its layout is inflated and bound lazily, and the K, M and L overrides
 * hand the base class that binding, the payment string resource and the toolbar. In onCreate, it
 * finds the navigation host fragment and registers an fz4 built from this activity as a
 * destination listener on that host's controller.
 */
package com.valdenia.dsl.presentation.payment

import android.app.fz4
import android.app.jz4
import android.app.mn
import android.app.pg2
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class PaymentActivity : jz4() {

    companion object {
        const val START_STEP = 0
    }

    // Inflates the layout and binds its views, failing on the first missing ID
    val binding: pg2 by lazy {
        val view = layoutInflater.inflate(R.layout.activity_payment, null, false)
        // missingId is moved forward just before each lookup, so the exception names the first
        // lookup that failed; for example, if ivStep and layoutStep are found but the toolbar is
        // not, missingId holds R.id.toolbar.
        var missingId = R.id.ivStep
        val ivStep = view.findViewById<ImageView>(R.id.ivStep)
        if (ivStep != null) {
            missingId = R.id.layoutStep
            val layoutStep = view.findViewById<ConstraintLayout>(R.id.layoutStep)
            if (layoutStep != null) {
                missingId = R.id.navHostFragment
                val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
                if (navHostFragment != null) {
                    missingId = R.id.toolbar
                    val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                    if (toolbar != null) {
                        missingId = R.id.viewStepper
                        val viewStepper = view.findViewById<View>(R.id.viewStepper)
                        if (viewStepper != null) {
                            // The root is cast to LinearLayout, so a layout whose root is another
                            // type throws a ClassCastException here rather than the missing-view
                            // exception.
                            return@lazy pg2(view as LinearLayout, ivStep, layoutStep, navHostFragment, toolbar, viewStepper)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Reading binding here triggers the lazy block, so the first call to K() is the one that
     * inflates the layout.
     */
    override fun K(): mn = binding

    override fun M(): Int = R.string.payment

    override fun L(): Toolbar = binding.d

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is unchecked: if the fragment found at this ID is missing or is not a
        // NavHostFragment, onCreate throws before the listener is added.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController

        // Register the activity's listener on the nav controller
        navController.addOnDestinationChangedListener(fz4(this))
    }
}
