/*
 * Checks the disbursement landing for three sign-in situations, with the state held by
 * StubServerRule. In the first test, the intent fired by the services tab is captured and then
 * launched in its own ActivityScenario. The other two tests sign in and launch
 * LoanDisbursementActivity directly. The expected texts are built from today's academic year and
 * semester, computed the same way the landing is expected to compute them, so the tests do not
 * depend on the month they run in.
 */
package com.valdenia.dsl.presentation.loandisbursement

import android.app.Activity
import android.app.LogoutRequest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.data.remote.DslAuthAPI
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import com.valdenia.dsl.presentation.service.ServiceFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** The disbursement request's landing: the term open today, as the stand-in answers it. */
@RunWith(AndroidJUnit4::class)
class LoanDisbursementLandingTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Returns null whenever the nav host's primary fragment is not the landing, which lets the
     * settle lambdas poll until it is.
     */
    private fun landing(activity: Activity) = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment
        as? LoanDisbursementLandingFragment

    /** The term open today: the academic year (Buddhist era) starts in June, semester 2 in November. */
    private val today = LocalDate.now()
    /**
     * The year switches in June and is shifted by 543. For calendar year Y, month 3 gives Y − 1 +
     * 543 and month 7 gives Y + 543.
     */
    private val year = (if (today.monthValue >= 6) today.year else today.year - 1) + 543
    /**
     * Months 6 to 10 give semester "1". November through May gives "2", so month 3 belongs to
     * semester 2 of the year that began the previous June.
     */
    private val semester = if (today.monthValue in 6..10) "1" else "2"

    @Test
    fun aBorrowerWithACompletedContractSeesThisTermOpenForARequest() {
        var started: Intent? = null
        SignedIn.home("1101700203450", "Passw0rd!").use { home ->
            home.onActivity { activity ->
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                assertTrue(AppDriver.settle {
                    activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)
                        ?.childFragmentManager?.primaryNavigationFragment is ServiceFragment
                })
                activity.findViewById<View>(R.id.layoutDisbursement).performClick()
                // Under Robolectric the started intent is only recorded, not launched. It is kept
                // in started so it can be launched below with the extras the services tab put in.
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
            }
        }
        ActivityScenario.launch<LoanDisbursementActivity>(started!!).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { landing(activity)?.binding?.progress?.rootView?.visibility == View.VISIBLE })
                val binding = landing(activity)!!.binding
                assertEquals("เปิดให้ยื่นเบิกเงิน", binding.progress.tvStatus.text.toString())
                assertEquals("ยื่นเบิกเงิน ภาคเรียนที่ $semester/$year", binding.progress.btnContinue.text.toString())
                assertEquals(View.VISIBLE, binding.progress.btnContinue.visibility)
                assertEquals(View.GONE, binding.progress.tvNo.visibility)
                assertEquals(View.GONE, binding.inactive.rootView.visibility)
            }
        }
    }

    @Test
    fun noCompletedContractClosesTheRequestWithTheRemarkAndTheTerm() {
        // The guarantor holds no completed contract of its own.
        SignedIn.home("3100600123450", "Guar@1234").use { }
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanDisbursementActivity::class.java)
        ActivityScenario.launch<LoanDisbursementActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { landing(activity)?.binding?.inactive?.rootView?.visibility == View.VISIBLE })
                val binding = landing(activity)!!.binding
                assertEquals("ไม่พบสัญญากู้ยืมเงินที่ลงนามครบถ้วนแล้ว", binding.inactive.titleView.text.toString())
                assertEquals(
                    "ยื่นเบิกเงินปีการศึกษา $year ภาคเรียนที่ $semester",
                    binding.inactive.tvCaptionDisbursementInactiveSemester.text.toString()
                )
                assertEquals(View.GONE, binding.progress.rootView.visibility)
            }
        }
    }

    @Test
    fun aCheckTheServerRefusesShowsTheAlertAndOkClosesTheScreen() {
        // The session is logged out through the API right after signing in. blockingAwait makes
        // sure the logout has finished before LoanDisbursementActivity is launched.
        SignedIn.atLogin("1101700203450", "Passw0rd!") { login ->
            val session = ViewModelProvider(login)[MainViewModel::class.java]
            SignedIn.retrofit(login).create(DslAuthAPI::class.java)
                .logout(LogoutRequest(session.getSession().getStatusMessage()!!, "device")).blockingAwait()
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanDisbursementActivity::class.java)
        ActivityScenario.launch<LoanDisbursementActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { AppDriver.shownDialog() != null })
                val dialog = AppDriver.shownDialog()!!
                // Only a non-empty description is required; no particular code is checked.
                assertFalse(dialog.findViewById<TextView>(R.id.tvDescription).text.isNullOrEmpty())
                assertEquals(View.GONE, landing(activity)!!.binding.progress.rootView.visibility)
                dialog.findViewById<View>(R.id.buttonOk).performClick()
                // OK on this alert closes the whole activity, not just the dialog.
                assertTrue(AppDriver.settle { activity.isFinishing })
            }
        }
    }
}
