/*
 * Checks the first steps of the DMS loan-account search, opened from the staff home's first menu.
 * search signs in and waits for step 1 with the search button off. It types the given number,
 * checks that the button turned on, clicks it and passes the activity to the test's check. A known
 * number moves to step 2 with one row listing the account. An unknown number shows the server's
 * message while step 1 stays on screen.
 */
package com.valdenia.dsl.presentation.internal

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalLoanSearchStep1Fragment
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalLoanSearchStep2Fragment
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalSearchActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.StaffApp
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** The loan-account search (DMS): the staff home's menu, the search form, the accounts found. */
@RunWith(AndroidJUnit4::class)
class StaffLoanSearchTest {
    @get:Rule val stub = StubServerRule()

    /**
     * The button must be off on the empty form and on once accountNo is typed, so even the unknown
     * number has to pass the form's own check.
     */
    private fun search(accountNo: String, check: (Activity) -> Unit) {
        StaffApp.signedIn("DMS").use { home ->
            home.onActivity { homeActivity ->
                val menu = homeActivity.findViewById<View>(R.id.layoutInternalHomeMenu1)!!
                assertTrue(AppDriver.settle { menu.isShown })
                menu.performClick()
                StaffApp.follow(homeActivity).use { screen ->
                    screen.onActivity { activity ->
                        assertTrue(activity is InternalSearchActivity)
                        assertTrue(AppDriver.settle { StaffApp.shown(activity) is InternalLoanSearchStep1Fragment })
                        val button = activity.findViewById<View>(R.id.btnSearch)!!
                        assertTrue(!button.isEnabled)
                        activity.findViewById<EditText>(R.id.edtAccountNo)!!.setText(accountNo)
                        assertTrue(button.isEnabled)
                        button.performClick()
                        check(activity)
                    }
                }
            }
        }
    }

    @Test
    fun anAccountNumberFindsTheBorrowersAccount() = search("1000012345") { activity ->
        assertTrue(AppDriver.settle { StaffApp.shown(activity) is InternalLoanSearchStep2Fragment })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // One account is expected for this number, and the result heading, the borrower's name and
        // the number are then looked for among the texts.
        assertTrue(AppDriver.settle { (list.adapter?.itemCount ?: 0) == 1 })
        // Lets the row's texts appear after the count reaches 1; the condition never holds and the
        // result is ignored.
        AppDriver.settle(1) { false }
        val texts = AppDriver.visibleTexts(activity)
        println("LOANSEARCH " + texts)
        assertTrue(texts.toString(), "ค้นพบ 1 รายการ" in texts && "สมชาย ใจดี" in texts && "1000012345" in texts)
    }

    /**
     * joinToString makes one string, so the message is found even when it is only part of a longer
     * text, unlike the whole-text matches in the other test.
     */
    @Test
    fun anAccountNumberOfNoAccountIsToldAndTheFormStays() = search("9999999999") { activity ->
        assertTrue(AppDriver.settle { "ไม่พบข้อมูล" in AppDriver.visibleTexts(activity).joinToString() })
        // Checked straight after the message, without settle: the search must not have moved past
        // the form.
        assertTrue(StaffApp.shown(activity) is InternalLoanSearchStep1Fragment)
    }
}
