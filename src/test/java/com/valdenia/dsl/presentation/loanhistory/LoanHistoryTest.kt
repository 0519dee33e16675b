/*
 * Checks that the loan-history screen shows a signed-in borrower's finished applications from the
 * stub server. start() signs in and opens the launcher once so the profile is kept, and the test
 * then launches LoanHistoryActivity directly and polls its list until the server's answer is
 * bound.
 */
package com.valdenia.dsl.presentation.loanhistory

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedInBorrower
import com.valdenia.dsl.testing.SignedInProfile
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** The signed-in borrower's finished loan applications, from the stand-in's data. */
@RunWith(AndroidJUnit4::class)
class LoanHistoryTest {
    /**
     * Per-test server state, which start() signs in against.
     */
    @get:Rule val stub = StubServerRule()

    @Before
    fun start() {
        SignedInBorrower.fromLauncher()
        // The profile the log-in keeps, which the history asks the stand-in by (its citizen ID).
        AppDriver.launchFromLauncher().use { scenario -> scenario.onActivity { SignedInProfile.keep(it) } }
    }

    /**
     * The history fragment sits two levels down: the activity's primary navigation fragment, then
     * that fragment's primary child. Any other fragment gives null.
     */
    private fun shown(activity: AppCompatActivity) = activity.supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? LoanHistoryFragment

    @Test
    fun listsTheBorrowersRejectedApplicationWithItsStatus() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<LoanHistoryActivity>(Intent(context, LoanHistoryActivity::class.java)).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { (shown(activity)?.binding?.list?.adapter?.itemCount ?: 0) > 0 })
                val list = shown(activity)!!.binding.list
                // The server holds exactly one finished application for this borrower.
                assertEquals(1, list.adapter!!.itemCount)
                // Waits for the rows to be laid out, since getChildAt returns null before layout.
                AppDriver.settle { list.childCount > 0 }
                val row = list.getChildAt(0)
                assertEquals("6600012345", row.findViewById<TextView>(R.id.tvAppId).text.toString())
                // The status label is the text mapped for a rejected application.
                assertEquals("ไม่อนุมัติ", row.findViewById<TextView>(R.id.tvStatus).text.toString())
            }
        }
    }
}
