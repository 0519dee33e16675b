/*
 * Opens a postponement's detail from the request history and cancels it, checking both the success
 * path and a refusal. start seeds the stub with a second postponement in DRAF status, so the
 * postpone tab has a row that can be cancelled. openDetail launches RequestHistoryActivity, waits
 * for that row, taps it and waits for the detail's cancel link. It then passes the activity and
 * detail to the test body. cancelWithPin goes through the alert and the PIN sheet. The final
 * status is read back from the stub state after the scenario has closed.
 */
package com.valdenia.dsl.presentation.requestpostpone

import android.app.RequestHistoryFragment2
import android.app.UserAccount
import android.app.VerifyDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valdenia.dsl.presentation.requesthistory.RequestHistoryActivity
import com.valdenia.dsl.presentation.requesthistory.RequestHistoryFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedInBorrower
import com.valdenia.dsl.testing.SignedInProfile
import com.valdenia.dsl.testing.StubServerRule
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/**
 * A postponement's detail opened from its row in the request history (nextToPostponeDetail), and
 * cancelling a request still in process: the cancel link, the confirm alert, the PIN sheet, then
 * the stand-in's answer.
 */
@RunWith(AndroidJUnit4::class)
class PostponeDetailTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var account: UserAccount

    @Before
    fun start() {
        // The seeded request has to be in the stub before any activity launches, because the
        // history reads the list on its first load.
        account = SignedInBorrower.fromLauncher()
        // A postponement still waiting for its documents, next to the seeded approved one.
        stub.state().accountByNo(account.acctNo).getAsJsonArray("requests").add(JsonObject().apply {
            addProperty("requestNo", "PP-DRAF"); addProperty("type", "POSTPONE")
            addProperty("requestReason", "NO_INCOME"); addProperty("requestStatus", "DRAF")
            addProperty("requestDate", LocalDate.now().toString())
            addProperty("docSubmitDue", LocalDate.now().plusDays(30).toString())
            add("documents", JsonArray())
        })
    }

    /**
     * Returns whatever destination the inner nav host shows, untyped, so callers can test which
     * screen is current with is or as?.
     */
    private fun shown(activity: RequestHistoryActivity): Fragment? = activity.supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * Reads PP-DRAF's status directly from the stub state; first throws if the request is no
     * longer in the list.
     */
    private fun status(): String = stub.state().accountByNo(account.acctNo).getAsJsonArray("requests")
        .map { it.asJsonObject }.first { it["requestNo"].asString == "PP-DRAF" }["requestStatus"].asString

    /**
     * performClick returns true only when a click listener handled the click, so this also fails
     * if the view has no listener.
     */
    private fun View.tap() = assertTrue(performClick())

    /** Opens the history, taps the request in process (the postponement tab's second row) and waits for its detail. */
    private fun openDetail(check: (RequestHistoryActivity, PostponeDetailFragment) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<RequestHistoryActivity>(Intent(context, RequestHistoryActivity::class.java)).use { scenario ->
            scenario.onActivity { activity ->
                SignedInProfile.keep(activity)
                // A lambda rather than a value, so each settle poll sees the current tab fragment
                // and its list.
                val list = {
                    (shown(activity) as? RequestHistoryFragment)?.childFragmentManager?.fragments
                        ?.filterIsInstance<RequestHistoryFragment2>()?.firstOrNull()?.binding?.recyclerView
                }
                // Waits for position 1 to be bound, because the adapter is filled only after the
                // asynchronous load.
                assertTrue(AppDriver.settle { list()?.findViewHolderForAdapterPosition(1) != null })
                list()!!.findViewHolderForAdapterPosition(1)!!.itemView.tap()
                // The detail counts as ready only when its cancel link is visible; the link is
                // shown for this in-process request.
                assertTrue(AppDriver.settle { (shown(activity) as? PostponeDetailFragment)?.view?.findViewById<View>(R.id.tvCancelRequest)?.visibility == View.VISIBLE })
                // A plain cast is safe here because the settle just above has already seen a
                // PostponeDetailFragment.
                check(activity, shown(activity) as PostponeDetailFragment)
            }
        }
    }

    /** The cancel link, OK on the alert, then the PIN on the sheet. */
    private fun cancelWithPin(detail: PostponeDetailFragment) {
        detail.binding.tvCancelRequest.tap()
        // The confirm alert is reached through AppDriver.shownDialog, and the test waits for its
        // OK button before tapping it.
        assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<View>(R.id.buttonOk) != null })
        AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).tap()
        // The PIN sheet is looked up by tag in the detail's own childFragmentManager; the
        // suspension detail uses its parentFragmentManager instead.
        assertTrue(AppDriver.settle { detail.childFragmentManager.findFragmentByTag("verify_dialog")?.view != null })
        (detail.childFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog).pinView.setText("123456")
    }

    @Test
    fun aPostponementInProcessIsShownAndCancelledWithThePin() {
        openDetail { activity, detail ->
            assertEquals("PP-DRAF", detail.binding.detail.tvRequestNo.text.toString())
            assertEquals(View.VISIBLE, detail.binding.detail.btnDocumentRequest.visibility)
            // No button is tapped after the PIN is typed, so the tests depend on entering the PIN
            // to send the cancel call.
            cancelWithPin(detail)
            // Cancelled at the stand-in: the screen closes.
            assertTrue(AppDriver.settle { activity.isFinishing })
        }
        // Checked after use has closed the scenario; the stub state outlives the activity, so the
        // server-side status can still be read.
        assertEquals("CANC", status())
    }

    @Test
    fun aRequestNoLongerInProcessIsNotCancelledAndTheCodeShows() {
        openDetail { activity, detail ->
            // Cancelled meanwhile elsewhere (the same call the app sends).
            detail.viewModel.deleteUseCase.execute(android.app.LoanRequestParam(account.loanType, account.acctNo, "PP-DRAF")).blockingAwait()
            cancelWithPin(detail)
            // The refusal appears in a dialog whose description contains the server's code.
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.contains("400-DMS-0000109") == true })
            // After a refused cancel the detail stays on screen and the activity is not finished.
            assertTrue(shown(activity) is PostponeDetailFragment)
        }
    }
}
