package com.valdenia.dsl.testing

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitActivity
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDetailFragment
import com.valdenia.dsl.presentation.service.ServiceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** The loan application as the services tab's loan item opens it, and its landing's continue button. */
object LoanSubmitFromServices {

    /** The screen the activity's navigation host shows. */
    fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** Signs in, taps the services tab's loan item and runs [check] in the activity it starts. */
    fun open(citizenId: String, password: String, check: (Activity) -> Unit) {
        var started: Intent? = null
        SignedIn.home(citizenId, password).use { home ->
            home.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { activity.findViewById<View>(R.id.serviceFragment) != null })
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                assertTrue(AppDriver.settle { shown(activity) is ServiceFragment })
                activity.findViewById<View>(R.id.layoutLoan).performClick()
                assertTrue(AppDriver.settle { shadowOf(activity).peekNextStartedActivity() != null })
                started = shadowOf(activity).nextStartedActivity
            }
        }
        assertEquals(LoanSubmitActivity::class.java.name, started!!.component?.className)
        ActivityScenario.launch<LoanSubmitActivity>(started).use { scenario -> scenario.onActivity(check) }
    }

    /** Waits for the landing's application in progress, taps its detail button and gives the detail shown. */
    fun openDetail(activity: Activity): LoanSubmitDetailFragment {
        val landing = { shown(activity) as? LoanSubmitLandingFragment }
        // The section's buttons are visible in the layout; the landing shows the section once the check answers.
        assertTrue(AppDriver.settle { landing()?.binding?.progress?.rootView?.visibility == View.VISIBLE })
        landing()!!.binding.progress.btnDetail.performClick()
        assertTrue(AppDriver.settle { shown(activity) is LoanSubmitDetailFragment })
        return shown(activity) as LoanSubmitDetailFragment
    }

    /** Waits for the landing's application in progress and taps its continue button. */
    fun continueApplication(activity: Activity) {
        val landing = { shown(activity) as? LoanSubmitLandingFragment }
        assertTrue(AppDriver.settle { landing()?.binding?.progress?.btnContinue?.isShown == true })
        landing()!!.binding.progress.btnContinue.performClick()
    }
}
