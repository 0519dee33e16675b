/*
 * Hosts the internal login screen. It inflates its layout lazily into a binding made of the root,
 * a navigation host container and a toolbar. BaseActivity gets that binding, the toolbar and the
 * title resource through the three overrides, and onCreate then calls initContent.
 */
package com.valdenia.dsl.presentation.internal.internallogin

import android.app.ActivityInternalLoginBinding
import android.app.BaseActivity
import android.app.ViewBinding
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import th.or.studentloan.app.R

class InternalLoginActivity : BaseActivity() {

    private val binding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_internal_login, null, false)
        // missingId holds the view currently being checked, so the exception names the first
        // absent one; for example, if navHostFragment is found but the toolbar is not, the message
        // names R.id.toolbar.
        var missingId = R.id.navHostFragment
        val navHostFragment = root.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostFragment != null) {
            missingId = R.id.toolbar
            val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                return@lazy ActivityInternalLoginBinding(root as ConstraintLayout, navHostFragment, toolbar)
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun getTitleResId(): Int {
        return R.string.internal_login_title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContent()
    }
}
