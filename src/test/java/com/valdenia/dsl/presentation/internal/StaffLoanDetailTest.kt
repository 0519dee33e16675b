/*
 * Drives the DMS loan search from the signed-in staff home through to the detail of the one
 * account found, and checks the figures shown. foundLoan signs in, opens the first home menu,
 * searches a fixed account number, taps the single row found and waits for step 3. It then hands
 * the search activity to the test's check lambda. The tests read the visible texts directly, or
 * first switch to the statement or account information tab. All of it happens inside nested
 * scenarios that close once check returns, so every assertion must be made inside the lambda.
 */
package com.valdenia.dsl.presentation.internal

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalAccountInfoFragment
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalLoanSearchStep2Fragment
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalLoanSearchStep3Fragment
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalSearchActivity
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalStatementFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.StaffApp
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** The staff loan search past the accounts found (DMS): the found loan, its account information and statement. */
@RunWith(AndroidJUnit4::class)
class StaffLoanDetailTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * rule and server state.
     */
    @get:Rule val stub = StubServerRule()

    /** Signs in to DMS, searches the borrower's account, taps it in the list and hands over the search activity. */
    private fun foundLoan(check: (Activity) -> Unit) {
        // use closes the home scenario after the whole chain below has run, and the followed
        // screen's scenario closes first.
        StaffApp.signedIn("DMS").use { home ->
            home.onActivity { homeActivity ->
                val menu = homeActivity.findViewById<View>(R.id.layoutInternalHomeMenu1)!!
                // settle returns whether its condition came true; asserting it stops the test
                // rather than clicking a menu that is not on screen.
                assertTrue(AppDriver.settle { menu.isShown })
                menu.performClick()
                // The menu click starts the next screen from the home activity, and follow yields
                // a scenario for it; the next line checks that it is the search activity.
                StaffApp.follow(homeActivity).use { screen ->
                    screen.onActivity { activity ->
                        assertTrue(activity is InternalSearchActivity)
                        // The same number is clicked in the results further down and asserted by
                        // every test.
                        activity.findViewById<EditText>(R.id.edtAccountNo)!!.setText("1000012345")
                        activity.findViewById<View>(R.id.btnSearch)!!.performClick()
                        assertTrue(AppDriver.settle { StaffApp.shown(activity) is InternalLoanSearchStep2Fragment })
                        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
                        // Exactly one account is expected; while the list has no adapter the count
                        // reads 0, so settle keeps trying.
                        assertTrue(AppDriver.settle { (list.adapter?.itemCount ?: 0) == 1 })
                        // The condition never holds and the result is ignored, so this only runs
                        // settle to its bound of 1 before the row is looked for by its text.
                        AppDriver.settle(1) { false }
                        // clickText searches the whole window's views for the account number; it
                        // returns false, and the assert fails, when no view shows it.
                        assertTrue(StaffApp.clickText(activity.window.decorView, "1000012345"))
                        assertTrue(AppDriver.settle { StaffApp.shown(activity) is InternalLoanSearchStep3Fragment })
                        // check still runs inside onActivity, with step 3 showing.
                        check(activity)
                    }
                }
            }
        }
    }

    @Test
    fun theFoundLoanShowsItsBalanceAndLastPayment() = foundLoan { activity ->
        // 120,000 lent, 1,800 and 2,160 of principal paid (3,960); the newest payment 3,342 on 3 July 2024.
        assertTrue(AppDriver.settle { "3,342.00" in AppDriver.visibleTexts(activity) })
        // Read once, after the wait for the newest payment's amount, so the detail has loaded
        // before the other texts are checked.
        val texts = AppDriver.visibleTexts(activity)
        // The texts are the assert message, so a failure prints what was on screen; 116,040.00 is
        // the 120,000 lent less the 3,960 of principal paid.
        assertTrue(texts.toString(), "1000012345" in texts && "สมชาย ใจดี" in texts && "116,040.00" in texts &&
            "3,960.00" in texts)
    }

    @Test
    fun theStatementListsTheLoansPaymentsNewestFirst() = foundLoan { activity ->
        assertTrue(StaffApp.clickText(activity.window.decorView, "Statement"))
        assertTrue(AppDriver.settle { StaffApp.shown(activity) is InternalStatementFragment })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Two payments make two rows; the next settle call only lets them appear before they are
        // read.
        assertTrue(AppDriver.settle { (list.adapter?.itemCount ?: 0) == 2 })
        AppDriver.settle(1) { false }
        val texts = AppDriver.visibleTexts(activity)
        // Prints the texts to the test output so the order can be read when the check below fails.
        println("STATEMENT " + texts)
        // indexOf gives -1 for a missing text: if the newer 3,342.00 sits at index 4 and 3,000.00
        // at index 7, 4 lies in 0 until 7 and the test passes; if 3,000.00 is missing, 0 until -1
        // is empty and it fails.
        assertTrue(texts.toString(), texts.indexOf("3,342.00") in 0 until texts.indexOf("3,000.00"))
    }

    @Test
    fun theAccountInformationShowsTheAccountsDetail() = foundLoan { activity ->
        assertTrue(StaffApp.clickText(activity.window.decorView, "Account information"))
        assertTrue(AppDriver.settle { StaffApp.shown(activity) is InternalAccountInfoFragment })
        // 116,040 of principal left, 3,342 and 3,000 paid (6,342 in all), the latest on 3 July 2024.
        assertTrue(AppDriver.settle { "6,342.00" in AppDriver.visibleTexts(activity) })
        val texts = AppDriver.visibleTexts(activity)
        // The latest payment's timestamp is matched as the whole displayed text, so any change to
        // its format fails this check.
        assertTrue(texts.toString(), "1000012345" in texts && "สมชาย ใจดี" in texts && "116,040.00" in texts &&
            "3,342.00" in texts && "2024-07-03 09:00:00" in texts)
    }
}
