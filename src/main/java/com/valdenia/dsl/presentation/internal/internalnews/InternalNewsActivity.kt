/*
 * Hosts the internal news screens. A lazily inflated binding supplies the layout and toolbar, and
 * onCreate hands the nav host's controller to O. The toolbar's login item is forwarded to
 * whichever fragment last set itself as newsActivityListener, so a fragment must register before
 * that item is tapped. Lifecycle callbacks keep a process-wide foreground flag in step with this
 * activity.
 */
package com.valdenia.dsl.presentation.internal.internalnews

import android.app.cg2
import android.app.jx3
import android.app.mn
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

class InternalNewsActivity : jx3() {

    // Inflates the layout and binds its views; a missing view fails with its resource name.
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_internal_news, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
            ?: throw missingView(R.id.navHostFragment)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        cg2(view as ConstraintLayout, navHostFragment, toolbar)
    }

    /**
     * Reading binding here runs the lazy inflation on the first call; later calls reuse the same
     * views.
     */
    override fun K(): mn = binding

    override fun L(): Toolbar = binding.b

    override fun M(): Int = R.string.internal_news_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The unchecked cast throws if the container's fragment is missing or is not a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        O(navController)
    }

    override fun onStart() {
        super.onStart()

        isForeground = true
    }

    override fun onResume() {
        super.onResume()

        isForeground = true
    }

    override fun onStop() {
        super.onStop()

        isForeground = false
    }

    override fun onDestroy() {
        super.onDestroy()

        isForeground = false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.internal_news_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items go to super, but true is returned either way. If no fragment has assigned
        // the lateinit listener yet, reading it throws UninitializedPropertyAccessException.
        if (item.itemId == R.id.internalLoginBtn)
            newsActivityListener.onLoginRequested()
        else
            super.onOptionsItemSelected(item)

        return true
    }

    interface NewsActivityListener {
        fun onLoginRequested()
    }

    lateinit var newsActivityListener: NewsActivityListener

    companion object {

        /**
         * Because it lives in the companion, every instance shares it. It is true after onStart or
         * onResume and false after onStop or onDestroy, and the last such callback from any
         * instance decides the value.
         */
        @JvmField
        var isForeground: Boolean = false
    }
}
