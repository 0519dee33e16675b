/*
 * Hosts the request flow. It inflates activity_request and hands the found views to the toolbar
 * base class as a binding, along with the toolbar and the title. It then attaches the nav host's
 * controller to a destination listener and to setupNavigation. A back press goes to login when
 * currentDestinationId equals the PIN max-attempt destination; otherwise it takes the normal
 * dispatcher path.
 */
package com.valdenia.dsl.presentation.request

import android.app.ActivityRequestBinding
import android.app.RequestActivityNavListener
import android.app.ToolbarActivity
import android.app.mn
import android.app.setupNavigation
import android.app.navigateToLogin
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class RequestActivity : ToolbarActivity() {

    /**
     * Built once, on the first read of binding (for example from getBaseBinding or getToolbar).
     * Inflating with a null parent attaches nothing. The root cast throws ClassCastException if
     * the layout root is not a ConstraintLayout.
     */
    val binding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_request, null, false)
        // Id of the required view checked last, reported when it is missing
        var missingId = R.id.ivStep
        val ivStep: ImageView? = root.findViewById(R.id.ivStep)
        if (ivStep != null) {
            missingId = R.id.layoutStep
            val layoutStep: ConstraintLayout? = root.findViewById(R.id.layoutStep)
            if (layoutStep != null) {
                missingId = R.id.navHostFragment
                val navHostFragment: FragmentContainerView? = root.findViewById(R.id.navHostFragment)
                if (navHostFragment != null) {
                    missingId = R.id.toolbar
                    val toolbar: Toolbar? = root.findViewById(R.id.toolbar)
                    if (toolbar != null) {
                        missingId = R.id.viewStepper
                        val viewStepper: View? = root.findViewById(R.id.viewStepper)
                        if (viewStepper != null) {
                            return@lazy ActivityRequestBinding(
                                root as ConstraintLayout,
                                ivStep,
                                layoutStep,
                                navHostFragment,
                                toolbar,
                                viewStepper
                            )
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if ivStep and layoutStep are present
        // but navHostFragment is absent, missingId is R.id.navHostFragment and its resource name
        // goes into the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun getBaseBinding(): mn = binding

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getTitleRes(): Int = R.string.request

    /**
     * Starts at 0, which matches no resource id, so until it is assigned onBackPressed always
     * takes the dispatcher branch.
     */
    var currentDestinationId: Int = 0x00000000

    override fun onBackPressed() {
        if (currentDestinationId == R.id.pinMaxAttemptFragment) {
            navigateToLogin()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {

        const val DEFAULT_STATE = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment at navHostFragment is not a NavHostFragment. The
        // listener is added before setupNavigation receives the controller.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController: NavController = navHostFragment.navController
        navController.addOnDestinationChangedListener(RequestActivityNavListener(this))
        setupNavigation(navController)
    }
}
