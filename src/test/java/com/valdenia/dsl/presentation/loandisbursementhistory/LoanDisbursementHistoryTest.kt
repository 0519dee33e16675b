/*
 * Checks the disbursement history list and the detail one of its rows opens, against a stub seeded
 * by DisbursementHistoryPath before each test. The single test signs in through
 * LoanSubmitFromServices and opens the history. It reads the first row's number, amount, academic
 * year and status labels, then clicks the row. It polls the shown fragment until the detail's
 * status equals the row's status, and then inspects the detail's binding.
 */
package com.valdenia.dsl.presentation.loandisbursementhistory

import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.loandisbursementdetail.LoanDisbursementDetailFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.DisbursementHistoryPath
import com.valdenia.dsl.testing.LoanSubmitFromServices
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/**
 * The borrower of the completed contract CT-6700002 opens its disbursement history from
 * the loan application's detail, sees the stand-in's disbursements of that contract, and a row
 * opens that disbursement's detail.
 */
@RunWith(AndroidJUnit4::class)
class LoanDisbursementHistoryTest {
    @get:Rule val stub = StubServerRule()

    @Before
    fun start() {
        // The seed has to be in place before the sign-in below, since the borrower and password
        // come from the same DisbursementHistoryPath.
        DisbursementHistoryPath.seed(stub.server)
    }

    @Test
    fun theHistoryListsTheContractsDisbursementsAndARowOpensItsDetail() {
        LoanSubmitFromServices.open(DisbursementHistoryPath.BORROWER, DisbursementHistoryPath.PASSWORD) { activity ->
            val history = DisbursementHistoryPath.openHistory(activity)
            // Position 0 is read without a wait, so a holder that is not bound yet fails with a
            // NullPointerException.
            val row = history.binding.list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("6700201", row.findViewById<TextView>(R.id.tvDisbursementNo).text.toString())
            // The amount is shown with a thousands separator and no decimal part.
            assertEquals("33,000", row.findViewById<TextView>(R.id.tvAmount).text.toString())
            assertEquals("ปี 1 ภาคเรียนที่ 1/2568", row.findViewById<TextView>(R.id.tvAcademicYear).text.toString())
            assertEquals("เบิกจ่ายแล้ว", row.findViewById<TextView>(R.id.tvDisbursementStatus).text.toString())

            row.performClick()
            val detail = { LoanSubmitFromServices.shown(activity) as? LoanDisbursementDetailFragment }
            // The detail counts as ready only when its status equals the row's label, so list and
            // detail have to agree on the same status.
            assertTrue(AppDriver.settle(20_000) { detail()?.binding?.info?.tvDisbursementStatus?.text?.toString() == "เบิกจ่ายแล้ว" })
            with(detail()!!.binding) {
                assertEquals("ภาคเรียนที่ 1/2568", academic.tvSemester.text.toString())
                // A paid disbursement shows its disbursement date and hides the cancel section.
                assertEquals(View.VISIBLE, info.layoutDisbursementDate.visibility)
                assertEquals(View.GONE, info.layoutCancel.visibility)
            }
        }
    }
}
