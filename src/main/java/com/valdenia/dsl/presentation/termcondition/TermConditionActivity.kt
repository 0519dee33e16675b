/*
 * Builds the terms and conditions screen's view binding by hand and hands the binding, a toolbar
 * and a title string resource to the base class through three overrides.
 */
package com.valdenia.dsl.presentation.termcondition

import android.app.gf5
import android.app.mn
import android.app.yg2
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import th.or.studentloan.app.R

class TermConditionActivity : gf5() {
    /**
     * Inflated once, on first access, with no parent. The children are checked in order, and id
     * only moves on after a child is found, so the exception names the first missing view.
     */
    private val binding: yg2 by lazy {
        val view = layoutInflater.inflate(R.layout.activity_term_condition, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.navHostFragment
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostFragment != null) {
            id = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                return@lazy yg2(view as LinearLayout, navHostFragment, toolbar)
            }
        }
        // Example: if navHostFragment is found but toolbar is not, id is R.id.toolbar here, so the
        // message names the toolbar.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun K(): mn = binding
    override fun L(): Toolbar = binding.b
    override fun M(): Int = R.string.term_condition

}
