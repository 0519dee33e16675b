/*
 * Checks the representative's signed-disbursement history, reached from the services tab. Exactly
 * the rows 6800005 and 6800006 appear: the first with the completed status label and a detail
 * button, the other with the cancelled label and no detail button. Rows are read from the
 * RecyclerView's laid-out children, so the test tells them apart by number, not by position.
 */
package com.valdenia.dsl.presentation.loansigndisbursementhistory

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** The representative's history of signed disbursements, opened from the services tab. */
@RunWith(AndroidJUnit4::class)
class SignDisbursementHistoryTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theHistoryListsTheCompletedAndCancelledDisbursementsOnly() {
        var started: Intent? = null
        SignedIn.home("3800100345678", "Rep@2024").use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                assertTrue(AppDriver.settle {
                    activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)
                        ?.childFragmentManager?.primaryNavigationFragment is ServiceFragment
                })
                activity.findViewById<View>(R.id.layoutSignDisburseHistory).performClick()
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
            }
        }
        ActivityScenario.launch<LoanSignDisbursementHistoryActivity>(started!!).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
                // Rows arrive with the server's answer, so the adapter must be non-empty before
                // the laid-out children are read.
                assertTrue(AppDriver.settle(20_000) { (list.adapter?.itemCount ?: 0) > 0 })
                AppDriver.settle { list.childCount == 2 }
                val rows = (0 until list.childCount).map { list.getChildAt(it) }
                // The numbers are sorted before the comparison, so the list may show them in
                // either order.
                assertEquals(listOf("6800005", "6800006"), rows.map { it.findViewById<TextView>(R.id.tvDisbursementNo).text.toString() }.sorted())
                val done = rows.first { it.findViewById<TextView>(R.id.tvDisbursementNo).text.toString() == "6800005" }
                assertEquals("เบิกจ่ายแล้ว", done.findViewById<TextView>(R.id.tvStatus).text.toString())
                // The detail button is shown for the completed row; for the cancelled row below it
                // is hidden.
                assertEquals(View.VISIBLE, done.findViewById<View>(R.id.btnDetail).visibility)
                // With exactly two rows, the row that is not the completed one is the cancelled
                // one.
                val cancelled = rows.first { it != done }
                assertEquals("ยกเลิกการเบิกเงิน", cancelled.findViewById<TextView>(R.id.tvStatus).text.toString())
                assertEquals(View.GONE, cancelled.findViewById<View>(R.id.btnDetail).visibility)
            }
        }
    }
}
