/*
 * Shows the account information screen. A lazily built binding inflates the layout, checks for the
 * nav host and the toolbar, and is returned from the K and L overrides, while M supplies the
 * account_info title. Whichever of K or L runs first triggers the inflation, and both then use
 * that one binding.
 */
package com.valdenia.dsl.presentation.accountinfo

import android.app.mh3
import android.app.mn
import android.app.of2
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import th.or.studentloan.app.R

class AccountInfoActivity : mh3() {

    // Inflates the layout and binds its required views.
    private val binding: of2 by lazy {
        val view = layoutInflater.inflate(R.layout.activity_account_info, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
            ?: throw missingView(R.id.navHostFragment)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        of2(view as ConstraintLayout, navHostFragment, toolbar)
    }

    override fun K(): mn = binding

    override fun L(): Toolbar = binding.b

    override fun M(): Int = R.string.account_info
}
