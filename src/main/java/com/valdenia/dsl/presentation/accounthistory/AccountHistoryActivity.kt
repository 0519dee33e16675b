/*
 * Shows the account history screen, a toolbar above a fragment container, inflated by hand into an
 * ActivityAccountHistoryBinding. The base toolbar activity gets the binding, toolbar and title
 * through the three overrides. Both the binding and toolbar overrides read the same lazily built
 * binding, so whichever runs first triggers the inflation.
 */
package com.valdenia.dsl.presentation.accounthistory

import android.app.ActivityAccountHistoryBinding
import android.app.AppViewBinding
import android.app.BaseToolbarActivity
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import th.or.studentloan.app.R

class AccountHistoryActivity : BaseToolbarActivity() {

    // Inflates the layout and binds its required views, failing with the id of the first missing one
    val binding: ActivityAccountHistoryBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_account_history, null, false)
        var missingId = R.id.navHostFragment
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHostFragment != null) {
            missingId = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                // The root is cast to LinearLayout, so a layout whose root is another type fails
                // here with ClassCastException.
                return@lazy ActivityAccountHistoryBinding(view as LinearLayout, navHostFragment, toolbar)
            }
        }
        // For example, if navHostFragment is found but toolbar is not, missingId has already moved
        // to R.id.toolbar, so the message names the toolbar.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBinding(): AppViewBinding {
        return binding
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun getTitleResId(): Int {
        return R.string.account_history
    }
}
