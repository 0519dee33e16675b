/*
 * Drives the contract detail screen, reached from the application's detail, against the state held
 * by StubServerRule, and checks both the screen and that state. Each test goes through
 * openContract, which opens the borrower's application, clicks its contract row and waits until
 * the contract layout is visible before handing over the activity and the fragment. Both cancel
 * tests follow the same order: cancel request, OK in the alert, then the PIN typed into the verify
 * dialog found by its tag. They differ only in the status written into the state beforehand.
 * Checks on the server state are placed after openContract returns, so they read what the cancel
 * call left there.
 */
package com.valdenia.dsl.presentation.loancontractdetail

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
import com.valdenia.dsl.testing.LoanSubmitFromServices
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/**
 * The borrower opens the loan contract from the application's detail, reads it and cancels it
 * with the PIN; a contract with a cancel step shows it in its cancel history.
 */
@RunWith(AndroidJUnit4::class)
class LoanContractDetailTest {
    /**
     * Each test reads or edits this rule's state(). In the history test the edit comes before
     * openContract, and the cancel history button then being visible shows the screen loaded the
     * edited contract.
     */
    @get:Rule val stub = StubServerRule()

    /** Landing → the application's detail → its contract row, for the borrower of CT-6700004. */
    private fun openContract(check: (Activity, LoanContractDetailFragment) -> Unit) =
        LoanSubmitFromServices.open("1104700512340", "Contract#1") { activity ->
            LoanSubmitFromServices.openDetail(activity).binding.layoutContract.performClick()
            // Evaluated again on every call, because the shown fragment changes as navigation goes
            // on. The as? cast yields null until the contract detail is the fragment shown.
            val detail = { LoanSubmitFromServices.shown(activity) as? LoanContractDetailFragment }
            // The contract layout only turns visible once the contract is shown. The detail()!! on
            // the next line depends on this wait having succeeded.
            assertTrue(AppDriver.settle(20_000) { detail()?.binding?.contract?.rootView?.visibility == View.VISIBLE })
            check(activity, detail()!!)
        }

    @Test
    fun theBorrowerReadsTheContractAndCancelsItWithThePin() {
        // These are preconditions for the cancel: a contract waiting for the guarantor's e-sign,
        // with the guarantor section and the cancel layout both shown.
        openContract { activity, detail ->
            assertEquals("CT_WAIT_E_SIGN_G", detail.contractStatus)
            assertEquals(View.VISIBLE, detail.binding.guarantor.rootView.visibility)
            assertEquals(View.VISIBLE, detail.binding.contract.layoutCancel.visibility)

            // The PIN dialog appears only after OK in the confirmation alert, so the steps below
            // must keep this order.
            detail.binding.contract.tvCancelRequest.performClick()
            assertTrue(AppDriver.settle { AppDriver.shownDialog() is AlertDialogComponent })
            AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
            // The verify dialog is a child fragment of the detail, so it is looked up in the
            // detail's childFragmentManager by the "verify_dialog" tag.
            assertTrue(AppDriver.settle { detail.childFragmentManager.findFragmentByTag("verify_dialog") is VerifyDialog })
            (detail.childFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog).pinView.setText("135790")
            // The activity finishing is the sign that the cancel went through. It gets a longer
            // timeout because it waits on the server call made after the PIN.
            assertTrue(AppDriver.settle(10_000) { activity.isFinishing })
        }
        // single() fails unless exactly one cancel step was recorded. That step must carry the
        // status before the cancel and the borrower's ID as processBy.
        val contract = stub.state().contractById("CT-6700004")!!
        assertEquals("CT_CXL", contract.get("appStatusCode").asString)
        val step = contract.getAsJsonArray("cancelHistory").single().asJsonObject
        assertEquals("CT_WAIT_E_SIGN_G", step.get("preContractStatusCode").asString)
        assertEquals("1104700512340", step.get("processBy").asString)
    }

    @Test
    fun aContractThatCanNoLongerBeCancelledIsRefusedAndTheScreenStays() {
        openContract { activity, detail ->
            // Signed by everyone meanwhile: the stand-in refuses the cancel and tells its code.
            stub.state().contractById("CT-6700004")!!.addProperty("appStatusCode", "CT_CMPLT")
            detail.binding.contract.tvCancelRequest.performClick()
            assertTrue(AppDriver.settle { AppDriver.shownDialog() is AlertDialogComponent })
            AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
            assertTrue(AppDriver.settle { detail.childFragmentManager.findFragmentByTag("verify_dialog") is VerifyDialog })
            (detail.childFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog).pinView.setText("135790")
            // The refusal reaches the borrower as a dialog whose description ends with the
            // server's code. This wait polls until that text appears.
            assertTrue(AppDriver.settle(10_000) {
                AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.toString()?.endsWith("[Code : 409-LOS-0000038]") == true
            })
            assertEquals(false, activity.isFinishing)
        }
        // The refused cancel leaves the status that was set before the click untouched.
        assertEquals("CT_CMPLT", stub.state().contractById("CT-6700004")!!.get("appStatusCode").asString)
    }

    @Test
    fun aCancelStepIsListedInTheCancelHistory() {
        // The step has the same fields a cancel records, and it is added to the contract before
        // openContract, so the screen loads it along with the contract.
        val step = JsonObject().apply {
            addProperty("preContractStatusCode", "CT_WAIT_E_SIGN")
            addProperty("postContractStatusCode", "CT_CXL")
            addProperty("cancelAction", "CANCEL")
            addProperty("processBy", "1104700512340")
            addProperty("processDate", "2025-06-09 10:00:00")
            addProperty("actionReason", "ขอทำสัญญาใหม่")
        }
        stub.state().contractById("CT-6700004")!!.add("cancelHistory", JsonArray().apply { add(step) })
        openContract { activity, detail ->
            assertEquals(View.VISIBLE, detail.binding.contract.buttonCancelHistory.visibility)
            detail.binding.contract.buttonCancelHistory.performClick()
            val history = { LoanSubmitFromServices.shown(activity) as? LoanContractCancelHistoryFragment }
            assertTrue(AppDriver.settle {
                (history()?.view?.findViewById<RecyclerView>(R.id.rvCancelHistory)?.findViewHolderForAdapterPosition(0)) != null
            })
            val row = history()!!.view!!.findViewById<RecyclerView>(R.id.rvCancelHistory).findViewHolderForAdapterPosition(0)!!.itemView
            // The expected row text is a label, then a space, then the step's actionReason value.
            assertEquals("ยกเลิกสัญญา ขอทำสัญญาใหม่", row.findViewById<TextView>(R.id.tvCancelDetail).text.toString())
        }
    }
}
