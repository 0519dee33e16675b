/*
 * Opens the borrower's application from the landing and follows the landing's continue against the
 * state held by StubServerRule. One test waits for the signers' status list to fill and checks
 * which signers have signed. The other changes the contract's owner in the state after the landing
 * has loaded, so that the continue is refused with a coded alert whose OK leads back to the
 * landing.
 */
package com.valdenia.dsl.presentation.loancontractstatus

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import com.valdenia.dsl.testing.LoanSubmitFromServices
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** The landing's continue for a contract waiting for the guarantor opens its signers' status. */
@RunWith(AndroidJUnit4::class)
class LoanContractStatusTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theBorrowerSeesThatTheGuarantorIsStillToSign() {
        LoanSubmitFromServices.open("1104700512340", "Contract#1") { activity ->
            LoanSubmitFromServices.continueApplication(activity)
            val status = { LoanSubmitFromServices.shown(activity) as? LoanContractStatusFragment }
            // The item count falls back to 0 while the view or adapter is missing, so the wait
            // keeps polling until both rows are bound.
            assertTrue(AppDriver.settle { (status()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) == 2 })
            // This wait is separate from the count check, since a count of 2 alone does not show
            // that the row texts have been drawn.
            assertTrue(AppDriver.settle { AppDriver.visibleTexts(activity).contains("มั่นใจ รอค้ำ") })
            val texts = AppDriver.visibleTexts(activity)
            assertTrue(texts.contains(activity.getString(R.string.loan_contract_status_signed)))
            assertTrue(texts.contains(activity.getString(R.string.loan_contract_status_wait_sign)))
        }
    }

    @Test
    fun aContractTheBorrowerIsNoLongerPartOfIsRefusedAndOkGoesBackToTheLanding() {
        LoanSubmitFromServices.open("1104700512340", "Contract#1") { activity ->
            val landing = { LoanSubmitFromServices.shown(activity) as? LoanSubmitLandingFragment }
            // The landing must first show the waiting-for-guarantor status; only then is the
            // contract's cid changed.
            assertTrue(AppDriver.settle { landing()?.binding?.progress?.tvStatus?.text?.toString() == "รอผู้ค้ำประกันลงนาม" })
            // With cid set to another person's ID, the contract no longer belongs to the signed-in
            // borrower, and the continue is answered with the 403 code checked below.
            stub.state().contractById("CT-6700004")!!.addProperty("cid", "1103700456783")
            LoanSubmitFromServices.continueApplication(activity)
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription) != null })
            val text = AppDriver.shownDialog()!!.findViewById<TextView>(R.id.tvDescription).text.toString()
            assertTrue(text, text.endsWith("[Code : 403-LOS-0000021]"))
            AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
            // landing() becomes non-null once OK has navigated back and the landing is again the
            // primary navigation fragment.
            assertTrue(AppDriver.settle { landing() != null })
        }
    }
}
