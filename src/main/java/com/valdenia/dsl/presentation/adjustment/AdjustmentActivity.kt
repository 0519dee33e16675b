/*
 * Hosts the adjustment flow. A lazily inflated binding supplies the layout through K and the
 * toolbar through L, and M gives the title. onCreate connects the nav host's controller to a qh3
 * destination listener and then passes it to O. Back presses go to the dispatcher instead of the
 * default handling.
 */
package com.valdenia.dsl.presentation.adjustment

import android.app.mn
import android.app.pf2
import android.app.pi3
import android.app.qh3
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class AdjustmentActivity : pi3() {

    companion object {

        const val DEFAULT_CODE = 0
    }

    // Inflates the layout and binds its required views.
    val binding: pf2 by lazy {
        val view = layoutInflater.inflate(R.layout.activity_adjustment, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val ivStep = view.findViewById<ImageView>(R.id.ivStep)
            ?: throw missingView(R.id.ivStep)
        val layoutStep = view.findViewById<ConstraintLayout>(R.id.layoutStep)
            ?: throw missingView(R.id.layoutStep)
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
            ?: throw missingView(R.id.navHostFragment)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        val viewStepper = view.findViewById<View>(R.id.viewStepper)
            ?: throw missingView(R.id.viewStepper)
        pf2(view as LinearLayout, ivStep, layoutStep, navHostFragment, toolbar, viewStepper)
    }

    override fun K(): mn = binding

    override fun L(): Toolbar = binding.d

    /**
     * super is not called, so back presses never run the default handling. They always go to
     * the back-press dispatcher.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun M(): Int = R.string.adjustment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate. The cast throws if the navHostFragment container holds no
        // fragment or holds one that is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        // Registered before O receives the controller. The Navigation library calls a newly added
        // listener at once if a destination is already current, so qh3 also sees the starting
        // screen.
        navController.addOnDestinationChangedListener(qh3(this))
        O(navController)
    }
}
