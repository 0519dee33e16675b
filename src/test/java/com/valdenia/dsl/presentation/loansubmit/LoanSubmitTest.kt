/*
 * Covers the landing screen of the loan application, reached from the services tab's loan item.
 * openFromServices signs in with the given credentials and taps the loan item. It checks that the
 * started intent targets LoanSubmitActivity, launches it, and runs the test's check on the
 * activity. A borrower with no application sees the request panel, which leads to the info screen.
 * A borrower with a running contract sees the progress panel instead.
 */
package com.valdenia.dsl.presentation.loansubmit

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.service.ServiceFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/**
 * The loan application, opened from the services tab's loan item (actionToLoanSubmit):
 * the landing asks the stand-in whether an application may start.
 */
@RunWith(AndroidJUnit4::class)
class LoanSubmitTest {
    @get:Rule val stub = StubServerRule()

    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** Signs in, taps the services tab's loan item and opens the activity it starts. */
    private fun openFromServices(citizenId: String, password: String, check: (Activity) -> Unit) {
        var started: Intent? = null
        SignedIn.home(citizenId, password).use { home ->
            home.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { activity.findViewById<View>(R.id.serviceFragment) != null })
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                assertTrue(AppDriver.settle { shown(activity) is ServiceFragment })
                activity.findViewById<View>(R.id.layoutLoan).performClick()
                // Peeks so the wait does not take the intent, which is taken on the next line.
                assertTrue(AppDriver.settle { shadowOf(activity).peekNextStartedActivity() != null })
                started = shadowOf(activity).nextStartedActivity
            }
        }
        // Fails early if the loan item starts some other activity.
        assertEquals(LoanSubmitActivity::class.java.name, started!!.component?.className)
        // check runs inside onActivity on the launched activity while the scenario is still open.
        ActivityScenario.launch<LoanSubmitActivity>(started).use { scenario -> scenario.onActivity(check) }
    }

    /**
     * Returns null whenever the shown fragment is not the landing, so the waits below can poll it
     * before the landing appears.
     */
    private fun landing(activity: Activity) = shown(activity) as? LoanSubmitLandingFragment

    @Test
    fun aBorrowerWithoutAnApplicationMayRequestOneAndSeesWhatToHaveReady() {
        openFromServices("1103700456783", "Student#1") { activity ->
            assertTrue(AppDriver.settle { landing(activity)?.binding?.active?.rootView?.visibility == View.VISIBLE })
            val binding = landing(activity)!!.binding
            // When the request panel is shown, the progress panel is hidden; the other test checks
            // the reverse.
            assertEquals(View.GONE, binding.progress.rootView.visibility)
            binding.active.btnRequestLoan.performClick()
            assertTrue(AppDriver.settle { shown(activity) is LoanSubmitInfoFragment })
            // The info screen's first topic string must be among the visible texts.
            assertTrue(AppDriver.visibleTexts(activity).contains(activity.getString(R.string.loan_submit_info_group1_topic)))
        }
    }

    @Test
    fun aBorrowerWhoseContractRunsSeesItsProgressInsteadOfTheRequest() {
        openFromServices("1101700203450", "Passw0rd!") { activity ->
            assertTrue(AppDriver.settle { landing(activity)?.binding?.progress?.rootView?.visibility == View.VISIBLE })
            // With the progress panel shown, the request panel is hidden.
            assertEquals(View.GONE, landing(activity)!!.binding.active.rootView.visibility)
        }
    }
}
