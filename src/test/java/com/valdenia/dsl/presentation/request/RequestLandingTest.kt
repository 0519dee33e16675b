/*
 * Checks which cards the requests landing shows for the selected account, driven by the requests
 * array the stub server keeps for that account. Each test edits that array before open launches
 * RequestActivity, so the landing's load sees the change. landing looks two fragment managers deep
 * for RequestLandingFragment and yields null until it is shown, which lets settle poll it. The
 * borrower selected in start is the account every edit targets, except in the last test, which
 * selects an account number the server refuses.
 */
package com.valdenia.dsl.presentation.request

import android.app.Activity
import android.app.UserAccount
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedInBorrower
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
 * The requests landing (the services menu's actionToPostponeSuspension opens RequestActivity): the
 * selected account's postponement and suspension cards as the stand-in computes them.
 */
@RunWith(AndroidJUnit4::class)
class RequestLandingTest {
    @get:Rule val stub = StubServerRule()
    /**
     * Set in start before each test body; acctNo keys the server-side account lookup.
     */
    private lateinit var account: UserAccount

    @Before
    fun start() {
        account = SignedInBorrower.fromLauncher()
    }

    /**
     * Null until the nav host shows RequestLandingFragment, so settle can poll on it.
     */
    private fun landing(activity: Activity): RequestLandingFragment? = (activity as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? RequestLandingFragment

    /**
     * Each call launches a fresh activity and closes it after check, so a second call in one test
     * loads again from the server.
     */
    private fun open(check: (RequestActivity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<RequestActivity>(Intent(context, RequestActivity::class.java)).use { it.onActivity(check) }
    }

    /**
     * Adds a POSTPONE request dated today by default, with docSubmitDue on the same date and
     * effectiveEnd a year ahead; for example, addPostpone("DRAF") gives requestNo "PP-DRAF-"
     * followed by today's ISO date.
     */
    private fun addPostpone(status: String, date: String = LocalDate.now().toString()) {
        stub.state().accountByNo(account.acctNo).getAsJsonArray("requests").add(JsonObject().apply {
            addProperty("requestNo", "PP-$status-$date"); addProperty("type", "POSTPONE")
            addProperty("requestReason", "LOW_INCOME"); addProperty("requestStatus", status)
            addProperty("requestDate", date); addProperty("docSubmitDue", date)
            addProperty("effectiveEnd", LocalDate.now().plusYears(1).toString())
            add("documents", com.google.gson.JsonArray())
        })
    }

    @Test
    fun withNoOpenRequestTheLandingOffersANewPostponementAndSuspension() {
        open { activity ->
            assertTrue(AppDriver.settle { landing(activity)?.binding?.l?.visibility == View.VISIBLE })
            // Read only after the wait, so the binding belongs to a landing that has finished
            // loading.
            val binding = landing(activity)!!.binding
            // The seeded approval has run out: one approval used, no active request.
            assertEquals(View.VISIBLE, binding.h.visibility)
            assertEquals(View.GONE, binding.o.visibility)
            assertEquals(View.GONE, binding.i.visibility)
            assertEquals(View.VISIBLE, binding.j.visibility)
        }
    }

    @Test
    fun aRequestWaitingForDocumentsShowsItsStatusAndTwoApprovalsShowTheLimit() {
        // A request in DRAF status before the screen opens.
        addPostpone("DRAF")
        open { activity ->
            assertTrue(AppDriver.settle { landing(activity)?.binding?.i?.visibility == View.VISIBLE })
            val binding = landing(activity)!!.binding
            assertEquals("รอแนบเอกสาร", binding.z.text.toString())
            assertEquals("รายได้ไม่เกิน 8,008 บาทต่อเดือน", binding.w.text.toString())
            assertEquals(View.VISIBLE, binding.d.visibility)
        }
        // Decided: approved (a second approval still in force).
        stub.state().accountByNo(account.acctNo).getAsJsonArray("requests").last().asJsonObject.addProperty("requestStatus", "APPR")
        open { activity ->
            assertTrue(AppDriver.settle { landing(activity)?.binding?.o?.visibility == View.VISIBLE })
            val binding = landing(activity)!!.binding
            assertEquals(activity.getString(R.string.request_postpone_exceed_number_warning), binding.L.text.toString())
            assertEquals(View.GONE, binding.i.visibility)
        }
    }

    @Test
    fun aRequestBeingVerifiedAsksForMoreDocuments() {
        // A request in WVER status before the screen opens.
        addPostpone("WVER")
        open { activity ->
            assertTrue(AppDriver.settle { landing(activity)?.binding?.i?.visibility == View.VISIBLE })
            val binding = landing(activity)!!.binding
            assertEquals(View.VISIBLE, binding.p.visibility)
            assertEquals(activity.getString(R.string.request_postpone_require_doc), binding.M.text.toString())
            assertEquals(View.VISIBLE, binding.d.visibility)
        }
    }

    @Test
    fun duringAnApprovedSuspensionThePostponementIsClosedAndTheReportIsAskedFor() {
        // A SUSPEND request approved two months ago whose effectiveEnd is a year from now, so it
        // is still in force when the landing loads.
        stub.state().accountByNo(account.acctNo).getAsJsonArray("requests").add(JsonObject().apply {
            addProperty("requestNo", "SP-APPR"); addProperty("type", "SUSPEND")
            addProperty("requestReason", "DISABILITY"); addProperty("requestStatus", "APPR")
            addProperty("requestDate", LocalDate.now().minusMonths(2).toString())
            addProperty("effectiveEnd", LocalDate.now().plusYears(1).toString())
            add("documents", com.google.gson.JsonArray())
        })
        open { activity ->
            assertTrue(AppDriver.settle { landing(activity)?.binding?.k?.visibility == View.VISIBLE })
            val binding = landing(activity)!!.binding
            assertEquals(View.GONE, binding.h.visibility)
            assertEquals(View.GONE, binding.i.visibility)
            // The card shows the requestNo exactly as stored.
            assertEquals("SP-APPR", binding.C.text.toString())
            assertEquals("ทุพพลภาพ", binding.E.text.toString())
            assertEquals("รายงานสถานะภาพ", binding.f.text.toString())
        }
    }

    @Test
    fun anAccountTheServerRefusesShowsItsCode() {
        // A copy of the account with a number the server refuses; the landing's load then fails
        // with a dialog.
        SignedInBorrower.select(account.copy(acctNo = "1000099999"))
        open {
            assertTrue(AppDriver.settle { AppDriver.shownDialog() != null })
            val dialog = AppDriver.shownDialog()!!
            // contains, since the code sits inside a longer description.
            assertTrue(dialog.findViewById<TextView>(R.id.tvDescription).text.contains("403-DMS-0000041"))
        }
    }
}
