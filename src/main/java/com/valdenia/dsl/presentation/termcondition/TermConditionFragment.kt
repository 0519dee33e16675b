/*
 * Shows the terms and conditions text in a fragment whose layout is given to the base class. The
 * view model comes from m6.y with this fragment's own viewModelStore. j1 subscribes ff5 to its
 * terms state, using the owner from K(), and m1 builds the binding from the view returned by z0().
 */
package com.valdenia.dsl.presentation.termcondition

import android.app.ff5
import android.app.hf5
import android.app.ln2
import android.app.m6
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.valdenia.dsl.presentation.termcondition.viewmodel.TermConditionViewModel
import th.or.studentloan.app.R
import androidx.lifecycle.ViewModelStoreOwner

class TermConditionFragment : hf5(R.layout.fragment_term_condition) {

    /**
     * Null until m1 runs, and it stays null if m1 throws.
     */
    var binding: ln2? = null

    private val viewModel: TermConditionViewModel by run {
        val ownerProducer: () -> Fragment = { this }
        m6.y(
            this,
            TermConditionViewModel::class,
            { (ownerProducer() as ViewModelStoreOwner).viewModelStore },
            null
        )
    }

    override fun j1() {
        viewModel.termConditionState.observe(K(), ff5(this))
    }

    override fun m1() {
        val view = z0()
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        // A missing tvContent throws with its resource name before binding is assigned.
        if (tvContent == null) {
            val resourceName = view.resources.getResourceName(R.id.tvContent)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = ln2(view as ConstraintLayout, tvContent)
    }
}
