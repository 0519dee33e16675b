/*
 * Checks that a completed disbursement, opened from the representative's signing history, shows
 * its detail. The test captures the intent started by the services tab's history item and launches
 * it. It finds the row numbered 6800005 among the two laid-out rows and taps its detail button. It
 * then waits for the detail fragment to finish loading and compares its semester text.
 */
package com.valdenia.dsl.presentation.loansigndisbursementhistory

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.service.ServiceFragment
import com.valdenia.dsl.testing.AppDriver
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

/** The representative opens a completed disbursement from the signing history. */
@RunWith(AndroidJUnit4::class)
class LoanSignDisbursementDetailTest {
    @get:Rule val stub = StubServerRule()

    @Before
    fun start() {
        // The contract's tuition limit, so the stand-in answers the disbursement's amounts.
        stub.state().contractById("CT-6700003")!!.addProperty("tuitionLimit", 30000)
    }

    @Test
    fun aCompletedRowsDetailButtonShowsTheDisbursement() {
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
                // Both rows must be laid out, because rows are read from the RecyclerView's
                // children and not from the adapter.
                assertTrue(AppDriver.settle(20_000) { list.childCount == 2 })
                // The row is chosen by its displayed number, so the order of the list does not
                // matter.
                val done = (0 until list.childCount).map { list.getChildAt(it) }
                    .first { it.findViewById<TextView>(R.id.tvDisbursementNo).text.toString() == "6800005" }
                done.findViewById<View>(R.id.btnDetail).performClick()
                // This is a function, not a stored value, so each call looks up whichever fragment
                // is shown at that moment.
                val detail = {
                    (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)
                        ?.childFragmentManager?.primaryNavigationFragment as? LoanSignDisbursementDetailFragment
                }
                // Loading hidden is not enough on its own; the semester text must also be filled
                // before it is compared.
                assertTrue(AppDriver.settle(20_000) { detail()?.binding?.loading?.rootView?.visibility == View.GONE && detail()!!.binding.academic.tvSemester.text.isNotEmpty() })
                assertEquals("2/2567", detail()!!.binding.academic.tvSemester.text.toString())
            }
        }
    }
}
