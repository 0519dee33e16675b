/*
 * Checks the request history screen against the stub server's data. Each test signs a borrower in
 * and may add a request to that account's list in the stub state. It then launches
 * RequestHistoryActivity with no extras and checks the views inside onActivity. The history
 * fragment is found by walking down two levels of primary navigation fragments. AppDriver.settle
 * polls until the asynchronous load has bound rows or shown the retry view, and the view
 * assertions run only after that wait succeeds.
 */
package com.valdenia.dsl.presentation.requesthistory

import android.app.RequestHistoryFragment2
import android.app.SuspensionHistoryFragment
import android.app.UserAccount
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
 * The request history, opened as the services menu's actionToRequestHistory opens it (the
 * activity, no extras): the selected account's postponements and suspensions as the stand-in holds them.
 */
@RunWith(AndroidJUnit4::class)
class RequestHistoryTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var account: UserAccount

    @Before
    fun start() {
        // Signs in as the launcher would and keeps the account; its acctNo is the key for reading
        // and changing this borrower's data in stub.state().
        account = SignedInBorrower.fromLauncher()
    }

    /**
     * Goes from the activity's nav host to the destination it shows; the safe cast gives null
     * until the history fragment is the current destination, so it can be used inside a settle
     * condition.
     */
    private fun history(activity: RequestHistoryActivity): RequestHistoryFragment? = activity.supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? RequestHistoryFragment

    private fun open(check: (RequestHistoryActivity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<RequestHistoryActivity>(Intent(context, RequestHistoryActivity::class.java)).use { it.onActivity(check) }
    }

    /**
     * Reads a label from the first adapter position only; any null along the chain (list not
     * built, holder not bound yet) gives null instead of throwing.
     */
    private fun row(list: RecyclerView?, id: Int): String? =
        list?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun theTabsListTheRequestsWithTheStatusesTheServerHolds() {
        // A suspension refused last year, next to the seeded postponement approved in 2024.
        stub.state().accountByNo(account.acctNo).getAsJsonArray("requests").add(JsonObject().apply {
            // Appended to the account's requests before launch, so the history's first load
            // already includes it; type SUSPEND puts it under the suspension tab.
            addProperty("requestNo", "SP-NAPPR"); addProperty("type", "SUSPEND")
            addProperty("requestReason", "CHRONIC_DISEASE"); addProperty("requestStatus", "NAPPR")
            // Dates are taken relative to today so the record stays in the past, with a decision
            // twenty days after the request, whenever the test runs.
            addProperty("requestDate", LocalDate.now().minusYears(1).toString())
            addProperty("decidedDate", LocalDate.now().minusYears(1).plusDays(20).toString())
            add("documents", com.google.gson.JsonArray())
        })
        open { activity ->
            val pages = { history(activity)!!.childFragmentManager.fragments }
            // These lambdas look the tab fragments up again on every call, because the pages are
            // not attached when open starts and may not exist on the first polls.
            val postpone = { (pages().firstOrNull { it is RequestHistoryFragment2 } as RequestHistoryFragment2?)?.binding?.recyclerView }
            val suspend = { (pages().firstOrNull { it is SuspensionHistoryFragment } as SuspensionHistoryFragment?)?.binding?.recyclerView }
            // Waits until the status label is bound in both tabs, so the plain equality checks
            // after it do not race the load.
            assertTrue(AppDriver.settle { history(activity) != null && row(postpone(), R.id.tvStatus) != null && row(suspend(), R.id.tvStatus) != null })
            // On a successful load the tabs are visible; the second test asserts GONE for a
            // refused account.
            assertEquals(View.VISIBLE, history(activity)!!.binding.tabs.visibility)
            assertEquals("อนุมัติ", row(postpone(), R.id.tvStatus))
            assertEquals("ไม่อนุมัติ", row(suspend(), R.id.tvStatus))
            assertEquals("โรคเรื้อรัง", row(suspend(), R.id.tvReasonPostpone))
        }
    }

    @Test
    fun anAccountTheServerRefusesShowsRetryInsteadOfTheTabs() {
        // Selects a copy of the signed-in account under an account number the stub server refuses,
        // before the screen is launched, so the first load fails.
        SignedInBorrower.select(account.copy(acctNo = "1000099999"))
        open { activity ->
            assertTrue(AppDriver.settle { history(activity)?.binding?.retry?.root?.visibility == View.VISIBLE })
            assertEquals(View.GONE, history(activity)!!.binding.tabs.visibility)
        }
    }
}
