/*
 * Checks that a disbursement detail opened from the contract's history offers Edit, and that Edit
 * starts LoanDisbursementActivity. Before the test, an approved loan application for contract
 * CT-6700031 is added to the stub state. The test signs in at login, launches LoanSubmitActivity
 * directly, opens the history and taps its first row. It then waits for the detail's continue
 * button. The next started activity is read from Robolectric's shadow of the activity, and the
 * intent is never actually launched.
 */
package com.valdenia.dsl.presentation.loandisbursementdetail

import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.DisbursementHistoryPath
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitActivity
import com.valdenia.dsl.testing.LoanSubmitFromServices
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** The detail's Edit on an over-limit request sent back for edits, opened from the contract's disbursement history. */
@RunWith(AndroidJUnit4::class)
class LoanDisbursementDetailContinueTest {
    /**
     * JUnit builds a new instance for each test, so the seeded application exists only for this
     * test's stub.
     */
    @get:Rule val stub = StubServerRule()

    @Before
    fun start() {
        // The application detail needs an approved application for the contract; the seed has none.
        stub.state().seedLoanApp(JsonObject().apply {
            // The cid matches the citizen ID the test signs in with, which ties this application
            // to the signed-in borrower.
            addProperty("loanAppId", "LA-2025-0131")
            addProperty("loanAppNo", "6800010131")
            addProperty("cid", "1103700885315")
            addProperty("appStatusCode", "LN_APV")
            addProperty("appStatusName", "อนุมัติ")
            addProperty("academicYear", "2568")
            addProperty("submitDate", "2025-05-01")
            addProperty("approveDate", "2025-05-10")
            addProperty("contractId", "CT-6700031")
        })
    }

    @Test
    fun theDetailsEditOpensTheDisbursementRequest() {
        // No loan account yet (no home dashboard): signs in and opens the application as the services
        // tab's actionToLoanSubmit does.
        SignedIn.atLogin("1103700885315", "Edit@2026")
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanSubmitActivity::class.java)
        // use closes the scenario when the block ends, so every check has to finish inside
        // onActivity.
        ActivityScenario.launch<LoanSubmitActivity>(intent).use { scenario -> scenario.onActivity { activity ->
            val history = DisbursementHistoryPath.openHistory(activity)
            // Position 0 is taken to be bound once openHistory returns; a missing holder fails
            // with a NullPointerException at the !!.
            history.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val detail = { LoanSubmitFromServices.shown(activity) as? LoanDisbursementDetailFragment }
            // The wait is for the continue button to become visible, capped at 20,000 ms, because
            // the detail loads asynchronously.
            assertTrue(AppDriver.settle(20_000) { detail()?.binding?.info?.buttonContinue?.visibility == View.VISIBLE })
            // The button's label must equal the edit_btn string resource, which tells the Edit
            // variant of the continue button from the others.
            assertEquals(activity.getString(R.string.edit_btn), detail()!!.binding.info.buttonContinue.text.toString())
            detail()!!.binding.info.buttonContinue.performClick()
            // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
            // line still returns it and takes it off the queue.
            assertTrue(AppDriver.settle { shadowOf(activity).peekNextStartedActivity() != null })
            assertEquals(LoanDisbursementActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        } }
    }
}
