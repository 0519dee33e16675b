package com.valdenia.dsl.presentation.loansubmitdetail

import android.app.Activity
import android.app.AlertDialogComponent
import android.app.VerifyDialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitActivity
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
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

/**
 * The loan application's detail and cancelling it with the PIN, reached from the
 * landing's in-progress section by a borrower whose application waits for its addresses.
 */
@RunWith(AndroidJUnit4::class)
class LoanSubmitDetailTest {
    @get:Rule val stub = StubServerRule()

    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** Signs in, taps the services tab's loan item and opens the loan application it starts at its landing. */
    private fun openLanding(check: (Activity) -> Unit) {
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
        ActivityScenario.launch<LoanSubmitActivity>(started).use { scenario -> scenario.onActivity(check) }
    }

    private fun landing(activity: Activity) = shown(activity) as? LoanSubmitLandingFragment

    /** On the landing's in-progress section, the detail button opens the application's detail. */
    private fun openDetail(check: (Activity, LoanSubmitDetailFragment) -> Unit) = openLanding { activity ->
        LoanSubmitFromServices.openDetail(activity)
        assertTrue(AppDriver.settle {
            (shown(activity) as? LoanSubmitDetailFragment)?.binding?.tvLoanAppNo?.text?.toString() == "6800004242"
        })
        check(activity, shown(activity) as LoanSubmitDetailFragment)
    }

    @Test
    fun theDetailShowsTheApplicationAndTheStepItWaitsFor() {
        openDetail { activity, detail ->
            assertEquals("LN_CFM_MOI", detail.loanStatus)
            assertEquals("มหาวิทยาลัยขอนแก่นตัวอย่าง", detail.binding.tvInstitute.text.toString())
            assertEquals(activity.getString(R.string.continue_btn), detail.binding.buttonNext.text.toString())
            assertEquals(View.VISIBLE, detail.binding.layoutCancel.visibility)
        }
    }

    @Test
    fun cancellingWithThePinEndsTheApplicationAndClosesTheScreen() {
        openDetail { activity, detail ->
            cancelWithPin(detail)
            assertTrue(AppDriver.settle(10_000) { activity.isFinishing })
        }
        // The stand-in now counts the application as ended: a new one may be requested.
        openLanding { activity ->
            assertTrue(AppDriver.settle { landing(activity)?.binding?.active?.rootView?.visibility == View.VISIBLE })
        }
    }

    /** Confirms the cancel alert and enters the PIN on the sheet it opens. */
    private fun cancelWithPin(detail: LoanSubmitDetailFragment) {
        detail.binding.tvCancelRequest.performClick()
        assertTrue(AppDriver.settle { AppDriver.shownDialog() is AlertDialogComponent })
        AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
        assertTrue(AppDriver.settle { detail.childFragmentManager.findFragmentByTag("verify_dialog") is VerifyDialog })
        (detail.childFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog).pinView.setText("135790")
    }

    @Test
    fun whatCancellingGoesThroughAndWhenItIsRefused() {
        // An approved application without a contract is cancelled through cancelApprovedLoanApp.
        stub.state().loanApp("LA-2025-0042").addProperty("appStatusCode", "LN_APV")
        openDetail { activity, detail ->
            assertEquals(View.GONE, detail.binding.buttonNext.visibility)
            cancelWithPin(detail)
            assertTrue(AppDriver.settle(10_000) { activity.isFinishing })
        }
        assertEquals("LN_CXL", stub.state().loanApp("LA-2025-0042").get("appStatusCode").asString)

        // One that has ended meanwhile is refused: the stand-in's reason is shown and the screen stays.
        stub.state().loanApp("LA-2025-0042").addProperty("appStatusCode", "LN_ATCH_DOC")
        openDetail { activity, detail ->
            assertEquals(activity.getString(R.string.document_attach_file_btn), detail.binding.buttonNext.text.toString())
            stub.state().loanApp("LA-2025-0042").addProperty("appStatusCode", "LN_REJ")
            cancelWithPin(detail)
            assertTrue(AppDriver.settle(10_000) { AppDriver.visibleTexts(activity).any { it.contains("ยกเลิกไม่ได้") } })
            assertTrue(!activity.isFinishing)
        }
    }
}
