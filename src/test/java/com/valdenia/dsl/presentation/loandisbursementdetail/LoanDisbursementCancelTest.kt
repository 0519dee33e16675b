/*
 * Drives the disbursement detail screen end to end against a stub server that
 * DisbursementHistoryPath seeds before each test. openWaiting signs in through
 * LoanSubmitFromServices, opens the history and clicks its second row. It then waits for the
 * detail's status text and hands over the activity and the fragment. cancelWithPin walks the
 * cancel link, the confirmation dialog and the PIN dialog in that order. Checks inside the
 * callbacks read the screen, while checks after openWaiting returns read the stub's state once the
 * scenario has closed. The tests change DisbursementHistoryPath.waiting, and the first test reads
 * its cancelHistory back after the cancel.
 */
package com.valdenia.dsl.presentation.loandisbursementdetail

import android.app.Activity
import android.app.AlertDialogComponent
import android.app.VerifyDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import com.google.gson.JsonObject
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
 * The borrower cancels a disbursement waiting for the signature from its detail with the PIN,
 * and the stand-in records the cancel step; a cancelled one lists its step in its cancel history;
 * one that can no longer be cancelled gets the stand-in's refusal.
 */
@RunWith(AndroidJUnit4::class)
class LoanDisbursementCancelTest {
    /**
     * JUnit makes a new class instance for each test method, so each test gets its own rule and
     * its own stub state.
     */
    @get:Rule val stub = StubServerRule()

    @Before
    fun start() {
        // The seed has to run before any screen opens, because openWaiting signs in with the
        // borrower and password that DisbursementHistoryPath supplies.
        DisbursementHistoryPath.seed(stub.server)
    }

    /** The history's second row (DB-6700202, waiting for the signature) opened to its detail. */
    private fun openWaiting(check: (Activity, LoanDisbursementDetailFragment) -> Unit) =
        LoanSubmitFromServices.open(DisbursementHistoryPath.BORROWER, DisbursementHistoryPath.PASSWORD) { activity ->
            val history = DisbursementHistoryPath.openHistory(activity)
            // laidOut waits until position 1 has a bound holder; without it, the click below would
            // fail with a NullPointerException instead of this assertion.
            assertTrue(DisbursementHistoryPath.laidOut { history.binding.list.findViewHolderForAdapterPosition(1) != null })
            history.binding.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // The lambda looks the shown fragment up again on each poll, because the detail exists
            // only after the row's navigation has run.
            val detail = { LoanSubmitFromServices.shown(activity) as? LoanDisbursementDetailFragment }
            // A non-empty status text is the sign that the detail has loaded its disbursement; the
            // wait is capped at 20,000 ms.
            assertTrue(AppDriver.settle(20_000) { detail()?.binding?.info?.tvDisbursementStatus?.text?.isNotEmpty() == true })
            // check runs inside open's callback, so the activity and its views are still alive
            // while the test inspects them.
            check(activity, detail()!!)
        }

    /**
     * No click follows the PIN entry, so typing the six digits is what the callers rely on to send
     * the cancel; each caller then waits for its own outcome.
     */
    private fun cancelWithPin(detail: LoanDisbursementDetailFragment) {
        detail.binding.info.tvCancelDisbursement.performClick()
        // The cancel link is expected to open an AlertDialogComponent first; its buttonOk confirms
        // before the PIN is asked.
        assertTrue(AppDriver.settle { AppDriver.shownDialog() is AlertDialogComponent })
        AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
        // The PIN dialog is looked up by its "verify_dialog" tag in the detail's parent fragment
        // manager, not in the detail's child manager.
        assertTrue(AppDriver.settle { detail.parentFragmentManager.findFragmentByTag("verify_dialog") is VerifyDialog })
        (detail.parentFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog).pinView.setText("123456")
    }

    @Test
    fun theBorrowerCancelsItWithThePin() {
        // The cancel section has to be visible for a request that is waiting for the signature;
        // the cancel link sits in it.
        openWaiting { activity, detail ->
            assertEquals(View.VISIBLE, detail.binding.info.layoutCancel.visibility)
            cancelWithPin(detail)
            // The activity finishing within 10,000 ms is the success signal this test takes for an
            // accepted cancel.
            assertTrue(AppDriver.settle(10_000) { activity.isFinishing })
        }
        // This runs after the scenario has closed, so it reads the status the stub holds, not what
        // the screen showed.
        assertEquals("DSB_CXL", stub.state().disbursementStatus("DB-6700202"))
        // single() fails when the stub recorded no step or more than one, so a cancel sent twice
        // would also fail here.
        val step = DisbursementHistoryPath.waiting.getAsJsonArray("cancelHistory").single().asJsonObject
        // The recorded step must keep the status from before the cancel and name the signed-in
        // borrower as processBy.
        assertEquals("DSB_WAIT_E_SIGN", step.get("preContractStatusCode").asString)
        assertEquals(DisbursementHistoryPath.BORROWER, step.get("processBy").asString)
    }

    @Test
    fun aCancelledOneListsItsCancelStepInItsCancelHistory() {
        // Changing the record before openWaiting means the stub serves it as already cancelled on
        // the first load of both the history and the detail.
        DisbursementHistoryPath.waiting.addProperty("disburseStatusCode", "DSB_CXL")
        DisbursementHistoryPath.waiting.add("cancelHistory", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("preContractStatusCode", "DSB_WAIT_E_SIGN")
                addProperty("postContractStatusCode", "DSB_CXL")
                addProperty("cancelAction", "CANCEL")
                addProperty("processBy", DisbursementHistoryPath.BORROWER)
                addProperty("processDate", "2025-07-02 09:00:00")
                addProperty("actionReason", "ขอยื่นใหม่")
            })
        })
        // The cancelled record still sits at the history's second row, so the same openWaiting
        // path reaches its detail.
        openWaiting { activity, detail ->
            assertEquals("ยกเลิกการเบิกเงิน", detail.binding.info.tvDisbursementStatus.text.toString())
            // A cancelled disbursement hides the cancel section and shows the cancel-history
            // button instead.
            assertEquals(View.GONE, detail.binding.info.layoutCancel.visibility)
            assertEquals(View.VISIBLE, detail.binding.info.buttonCancelHistory.visibility)
            detail.binding.info.buttonCancelHistory.performClick()
            val history = { LoanSubmitFromServices.shown(activity) as? LoanDisbursementCancelHistoryFragment }
            // Both the history fragment and its first holder appear only after navigation and
            // binding, so the lambda resolves them again on every poll.
            val row = { history()?.view?.findViewById<RecyclerView>(R.id.rvCancelHistory)?.findViewHolderForAdapterPosition(0)?.itemView }
            assertTrue(DisbursementHistoryPath.laidOut { row() != null })
            // The expected text ends with the actionReason seeded above, after one space.
            assertEquals("ยกเลิกแบบเบิกเงิน ขอยื่นใหม่", row()!!.findViewById<TextView>(R.id.tvCancelDetail).text.toString())
        }
    }

    @Test
    fun oneThatCanNoLongerBeCancelledGetsTheRefusalAndTheScreenStays() {
        openWaiting { activity, detail ->
            // Signed and paid meanwhile: the stand-in refuses the cancel and tells its code.
            DisbursementHistoryPath.waiting.addProperty("disburseStatusCode", "DSB_CMPLT")
            // The status changes only after the detail has loaded, so the screen still offers the
            // cancel while the stub now refuses it.
            cancelWithPin(detail)
            // The wait matches only the end of the description, where the code appears in the form
            // "[Code : ...]".
            assertTrue(AppDriver.settle(10_000) {
                AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.toString()?.endsWith("[Code : 409-LOS-0000042]") == true
            })
            // A refused cancel must leave the activity running, unlike the accepted case that
            // waits for isFinishing.
            assertEquals(false, activity.isFinishing)
        }
        // The refusal must leave the stub's record at the completed status it was given.
        assertEquals("DSB_CMPLT", stub.state().disbursementStatus("DB-6700202"))
    }
}
