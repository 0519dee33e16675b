/*
 * Hosts the internal home screen: it inflates a layout with two toolbars, a navigation host and a
 * title view, hands the inner toolbar to the base class, and copies three launch extras into
 * companion fields that any code can read. The back button needs two presses: the first shows a
 * toast and posts a timed runnable, and the second finishes the activity and calls
 * navigateToLogin.
 */
package com.valdenia.dsl.presentation.internal.internalhome

import android.app.HiltInternalHomeBase
import android.app.ResetFlagRunnable2
import android.app.ToolbarLayoutBinding
import android.app.mn
import android.app.navigateToLogin
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import th.or.studentloan.app.R

class InternalHomeActivity : HiltInternalHomeBase() {

    /**
     * Set on the first back press; nothing in this class clears it, so resetting it is left to the
     * runnable posted in onBackPressed.
     */
    var backPressedOnce = false

    /**
     * These static fields are shared by every instance, start empty, and keep the values from the
     * most recent launch that carried internalProduct.
     */
    companion object {
        @JvmField
        var internalProduct: String = ""
        @JvmField
        var internalTaxNo: String = ""
        @JvmField
        var internalUserName: String = ""
    }

    // Inflates activity_internal_home and binds its required views.
    private val binding: ToolbarLayoutBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_internal_home, null, false)
        // Tracks the view currently being looked up, so the exception message names the first
        // required view that was not found.
        var id = R.id.internalHometoolbar
        val internalHometoolbar = view.findViewById<Toolbar>(R.id.internalHometoolbar)
        if (internalHometoolbar != null) {
            id = R.id.navHostFragment
            val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
            if (navHostFragment != null) {
                id = R.id.toolbar
                val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                if (toolbar != null) {
                    id = R.id.tvInternalHomeTitle
                    val tvInternalHomeTitle = view.findViewById<TextView>(R.id.tvInternalHomeTitle)
                    if (tvInternalHomeTitle != null) {
                        return@lazy ToolbarLayoutBinding(
                            view as ConstraintLayout,
                            internalHometoolbar,
                            navHostFragment,
                            toolbar,
                            tvInternalHomeTitle
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun getBinding(): mn = binding

    override fun getToolbar(): Toolbar = binding.toolbar

    // A second back press within two seconds leaves the screen.
    override fun onBackPressed() {
        if (backPressedOnce) {
            finish()
            navigateToLogin()
            return
        }
        backPressedOnce = true
        Toast.makeText(this, R.string.back_again_exit, Toast.LENGTH_SHORT).show()
        // Handler() uses the calling thread's looper, so the runnable runs on the main thread
        // after 2000 ms.
        Handler().postDelayed(ResetFlagRunnable2(this), 2000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbar()
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("internalProduct")) {
                // Only internalProduct is checked for presence; a missing or null value is stored
                // as the text "null", because toString on null returns that.
                internalProduct = extras.getString("internalProduct").toString()
                internalTaxNo = extras.getString("internalTaxNo").toString()
                internalUserName = extras.getString("internalUserName").toString()
            }
        }
    }

    override fun getTitleRes(): Int = R.string.home_nav_home


}
