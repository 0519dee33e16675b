/*
 * Opens one application's detail through sign-in and the services tab, taps its request row and
 * checks three values the request screen shows. The home scenario's captured intent is launched as
 * LoanSubmitActivity. Each wait comes before the cast or read that depends on it: the loan number
 * "6800004242" on the detail, then the request fragment's view, then the student code "6800123".
 */
package com.valdenia.dsl.presentation.loansubmitdetail

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitActivity
import com.valdenia.dsl.presentation.service.ServiceFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoanSubmitFromServices
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** The application detail's request row: the application's sections as the stand-in holds them. */
@RunWith(AndroidJUnit4::class)
class LoanSubmitRequestDetailTest {
    @get:Rule val stub = StubServerRule()

    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun theRequestRowShowsTheApplicationTheStandInHolds() {
        var started: Intent? = null
        SignedIn.home("3400100567895", "Apply#2025").use { home ->
            home.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { activity.findViewById<View>(R.id.serviceFragment) != null })
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                assertTrue(AppDriver.settle { shown(activity) is ServiceFragment })
                activity.findViewById<View>(R.id.layoutLoan).performClick()
                assertTrue(AppDriver.settle { shadowOf(activity).peekNextStartedActivity() != null })
                started = shadowOf(activity).nextStartedActivity
            }
        }
        ActivityScenario.launch<LoanSubmitActivity>(started).use { scenario ->
            scenario.onActivity { activity ->
                LoanSubmitFromServices.openDetail(activity)
                assertTrue(AppDriver.settle {
                    (shown(activity) as? LoanSubmitDetailFragment)?.binding?.tvLoanAppNo?.text?.toString() == "6800004242"
                })
                (shown(activity) as LoanSubmitDetailFragment).binding.layoutRequest.performClick()
                // The fragment's view is awaited first, so the cast and binding reads below find
                // it created.
                assertTrue(AppDriver.settle { (shown(activity) as? LoanSubmitRequestDetailFragment)?.view != null })
                val request = shown(activity) as LoanSubmitRequestDetailFragment
                // The other two values are read without a wait once the student code has been
                // shown.
                assertTrue(AppDriver.settle { request.binding.layoutAcademic.tvStudentCode.text.toString() == "6800123" })
                assertEquals("มหาวิทยาลัยขอนแก่นตัวอย่าง", request.binding.layoutAcademic.tvAcademy.text.toString())
                // Only the digits of the shown citizen id are compared, so separators in its
                // display do not matter.
                assertEquals("3400100567895", request.binding.borrower.tvCitizenId.text.toString().filter { it.isDigit() })
            }
        }
    }
}
