/*
 * Launches the app twice within one test. The first launch must show the tutorial, be paged
 * through and end on the login screen; the second must reach login without the tutorial appearing.
 * The second launch therefore depends on what finishing the tutorial in the first launch left
 * behind in the same test's application.
 */
package com.valdenia.dsl.presentation.tutorial

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.login.LoginFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** The start through the server stand-in: the tutorial on a first launch, the login screen after. */
@RunWith(AndroidJUnit4::class)
class StartPathTest {
    /**
     * Gives the app a stub server to reach during both launches.
     */
    @get:Rule val stub = StubServerRule()

    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun firstLaunchGoesThroughTheTutorialToLoginAndALaterLaunchStraightToLogin() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { shown(activity) is TutorialFragment })
                val tutorial = shown(activity) as TutorialFragment
                // Three taps on tvNext page through the tutorial. The settle(1) after them only
                // idles the looper, so the pager reaches the last page before that page's view is
                // read.
                repeat(3) { tutorial.requireView().findViewById<TextView>(R.id.tvNext).performClick() }
                AppDriver.settle(1) { false }
                // The last page's own btnNext, not the tutorial's tvNext, finishes the tutorial
                // and leads to login.
                val lastPage = tutorial.pagerAdapter.fragments.last().requireView()
                lastPage.findViewById<Button>(R.id.btnNext).performClick()
                assertTrue(AppDriver.settle { shown(activity) is LoginFragment })
            }
        }
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                var sawTutorial = false
                assertTrue(AppDriver.settle(20_000) {
                    // Records whether the tutorial appeared at any poll, since it could show
                    // briefly before login replaces it and be missed by a check at the end alone.
                    sawTutorial = sawTutorial || shown(activity) is TutorialFragment
                    shown(activity) is LoginFragment
                })
                assertTrue(!sawTutorial)
            }
        }
    }
}
