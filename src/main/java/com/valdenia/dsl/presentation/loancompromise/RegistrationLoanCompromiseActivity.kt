/*
 * Activity that inflates its layout, binds the root and five child views into `tg2`, and passes
 * that binding, its toolbar and a title string resource to the `uy3` base through `K`, `L` and
 * `M`. After the base `onCreate` runs, it attaches an `ry3` destination listener to the navigation
 * host's controller.
 */
package com.valdenia.dsl.presentation.loancompromise

import android.app.mn
import android.app.ry3
import android.app.tg2
import android.app.uy3
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class RegistrationLoanCompromiseActivity : uy3() {

    /**
     * Lazy, so the layout is inflated only on first access and reused afterwards. It is inflated
     * with no parent and not attached.
     */
    val binding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_registration_loan_compromise, null, false)
        // Stops at the first missing child view, naming it in the exception
        fun <T : View> requireChild(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        tg2(
            root as LinearLayout,
            requireChild(R.id.ivStep),
            requireChild(R.id.layoutStep),
            requireChild(R.id.navHostFragment),
            requireChild(R.id.toolbar),
            requireChild(R.id.viewStepper)
        )
    }

    override fun K(): mn = binding

    override fun L(): Toolbar = binding.d

    override fun M(): Int = R.string.loan_compromise_dashboard_title

    override fun onCreate(savedInstanceState: Bundle?) {
        // The nav host lookup below must come after the base `onCreate`.
        super.onCreate(savedInstanceState)

        // If no fragment with this id is registered, the non-null cast throws instead of returning
        // null.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navHostFragment.navController.addOnDestinationChangedListener(ry3(this))
    }
}
