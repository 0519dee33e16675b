/*
 * Hosts the registration screens. It inflates its layout by hand, checks that the nav host and
 * toolbar views exist, and hands the resulting binding, the toolbar and the register title to
 * BaseNavActivity.
 */
package com.valdenia.dsl.presentation.register

import android.app.ActivityRegisterBinding
import android.app.BaseNavActivity
import android.app.mn
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import th.or.studentloan.app.R

class RegisterActivity : BaseNavActivity(){
    override fun getBinding(): mn = binding.value
    /**
     * The binding is built lazily on the first read of binding.value, from getBinding or
     * getToolbar. A missing view throws a NullPointerException that names the resource, and the
     * root view must be a LinearLayout or the cast fails.
     */
    private val binding: Lazy<ActivityRegisterBinding> = lazy {
        val view = layoutInflater.inflate(R.layout.activity_register, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
            ?: throw missingView(R.id.navHostFragment)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        ActivityRegisterBinding(view as LinearLayout, navHostFragment, toolbar)
    }
    override fun getToolbar(): Toolbar = binding.value.toolbar
    override fun getTitleRes(): Int = R.string.register
}
