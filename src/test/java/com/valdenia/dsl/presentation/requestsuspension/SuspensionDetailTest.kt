/*
 * Opens a bankruptcy suspension's detail from the suspension tab of the request history and checks
 * what it shows, going back, and cancelling. start seeds a DRAF suspension; one test rewrites that
 * same record before launch so it carries a chronic disease and work details. openDetail launches
 * the history, taps the first suspension row and waits for the detail's cancel link. cancelWithPin
 * goes through the alert and the PIN sheet. Results come from the detail's bindings, the
 * activity's finishing state, or the status read back from the stub state.
 */
package com.valdenia.dsl.presentation.requestsuspension

import android.app.SuspensionHistoryFragment
import android.app.UserAccount
import android.app.VerifyDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valdenia.dsl.presentation.requesthistory.RequestHistoryActivity
import com.valdenia.dsl.presentation.requesthistory.RequestHistoryFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedInBorrower
import com.valdenia.dsl.testing.SignedInProfile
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
 * A suspension's detail opened from its row in the request history
 * (nextToSuspensionDetail), and cancelling it while in process: the cancel link, the confirm
 * alert, the PIN sheet, then the stand-in's answer.
 */
@RunWith(AndroidJUnit4::class)
class SuspensionDetailTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var account: UserAccount

    @Before
    fun start() {
        // The suspension has to be in the stub before launch, because the history loads the list
        // once when it opens.
        account = SignedInBorrower.fromLauncher()
        // A bankruptcy suspension still waiting for its documents.
        stub.state().accountByNo(account.acctNo).getAsJsonArray("requests").add(JsonObject().apply {
            addProperty("requestNo", "SP-DRAF"); addProperty("type", "SUSPEND")
            addProperty("requestReason", "BANKRUPTCY"); addProperty("requestStatus", "DRAF")
            addProperty("requestDate", LocalDate.now().toString())
            addProperty("docSubmitDue", LocalDate.now().plusDays(30).toString())
            // No documents and a due date thirty days ahead keep the suspension waiting for its
            // documents.
            add("documents", JsonArray())
        })
    }

    /**
     * Returns whatever destination the inner nav host shows, so tests can check with is whether
     * the detail or the list is current.
     */
    private fun shown(activity: RequestHistoryActivity): Fragment? = activity.supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * Reads SP-DRAF's status straight from the stub state; first throws if the record is gone.
     */
    private fun status(): String = stub.state().accountByNo(account.acctNo).getAsJsonArray("requests")
        .map { it.asJsonObject }.first { it["requestNo"].asString == "SP-DRAF" }["requestStatus"].asString

    /**
     * Fails unless a click listener handled the click, because performClick returns false when
     * there is none.
     */
    private fun View.tap() = assertTrue(performClick())

    /** Opens the history, taps the suspension tab's row and waits for its detail. */
    private fun openDetail(check: (RequestHistoryActivity, SuspensionDetailFragment) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<RequestHistoryActivity>(Intent(context, RequestHistoryActivity::class.java)).use { scenario ->
            scenario.onActivity { activity ->
                SignedInProfile.keep(activity)
                // Looked up again on each poll, because the suspension page is attached after the
                // history fragment appears.
                val list = {
                    (shown(activity) as? RequestHistoryFragment)?.childFragmentManager?.fragments
                        ?.filterIsInstance<SuspensionHistoryFragment>()?.firstOrNull()?.binding?.recyclerView
                }
                // Waits for position 0 to be bound; the suspension list is filled only after the
                // asynchronous load.
                assertTrue(AppDriver.settle { list()?.findViewHolderForAdapterPosition(0) != null })
                list()!!.findViewHolderForAdapterPosition(0)!!.itemView.tap()
                // The detail counts as ready only when its cancel link is visible, which it is for
                // this in-process suspension.
                assertTrue(AppDriver.settle { (shown(activity) as? SuspensionDetailFragment)?.view?.findViewById<View>(R.id.tvCancelRequest)?.visibility == View.VISIBLE })
                check(activity, shown(activity) as SuspensionDetailFragment)
            }
        }
    }

    /** The cancel link, OK on the alert, then the PIN on the sheet. */
    private fun cancelWithPin(detail: SuspensionDetailFragment) {
        // Tapping the cancel link opens the confirm alert, found through AppDriver.shownDialog.
        detail.binding.tvCancelRequest.tap()
        assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<View>(R.id.buttonOk) != null })
        AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).tap()
        // Here the PIN sheet is tagged in the detail's parentFragmentManager, unlike the
        // postponement detail, which uses its childFragmentManager.
        assertTrue(AppDriver.settle { detail.parentFragmentManager.findFragmentByTag("verify_dialog")?.view != null })
        (detail.parentFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog).pinView.setText("123456")
    }

    @Test
    fun aSuspensionInProcessIsShownAndCancelledWithThePin() {
        openDetail { activity, detail ->
            val info = detail.binding.layoutSuspensionInfo
            // The request number and the reason label come from the seeded BANKRUPTCY record.
            assertEquals("SP-DRAF", info.tvRequestNo.text.toString())
            assertEquals("ล้มละลาย", info.tvReason.text.toString())
            assertEquals(View.VISIBLE, info.btnDocumentRequest.visibility)
            cancelWithPin(detail)
            // Cancelled at the stand-in: the screen closes.
            assertTrue(AppDriver.settle { activity.isFinishing })
        }
        // Read after the scenario has closed; the stub state still holds the status the cancel
        // set.
        assertEquals("CANC", status())
    }

    @Test
    fun theDetailShowsTheStatusNameAndWhatTheRequestHolds() {
        // The request as the form sends a chronic illness (diabetes), with the borrower out of work.
        stub.state().accountByNo(account.acctNo).getAsJsonArray("requests").map { it.asJsonObject }
            .first { it["requestNo"].asString == "SP-DRAF" }.apply {
                addProperty("requestReason", "CHRONIC_DISEASE")
                // additionalInfo is parsed from JSON text. It holds a disease code, a certificate
                // date of today, certificate text, an occupation code and a monthly income of 0.
                add("additionalInfo", com.google.gson.JsonParser.parseString("""{"chronicDisease": {"chronicDisease": "005",
                    "certificateIssuedDate": "${LocalDate.now()}", "medicalCertificateInfo": "โรงพยาบาลนครพิงค์"},
                    "workInfo": {"occupation": "11", "monthlyIncome": 0}}"""))
            }
        openDetail { _, detail ->
            val info = detail.binding.layoutSuspensionInfo
            assertEquals("รอแนบเอกสาร", info.tvStatus.text.toString())
            // The reason label and the disease name for code 005 are shown on two lines in one
            // view.
            assertEquals("โรคเรื้อรัง\nโรคเบาหวาน", info.tvReason.text.toString())
            // Only checks that a certificate date was shown instead of the dash placeholder, so
            // the exact date format is not fixed.
            assertTrue(info.tvCertificateIssuedDate.text.toString() != "-")
            assertEquals("โรงพยาบาลนครพิงค์", info.tvMedicalCertificateInfo.text.toString())
            // The occupation section shows this label for the seeded work info.
            assertEquals("ว่างงาน", detail.binding.layoutOccupationInfo.tvCurrentOccupation.text.toString())
            // While the suspension waits for documents, the document button carries this label.
            assertEquals("ส่งเอกสารประกอบ", info.btnDocumentRequest.text.toString())
        }
    }

    @Test
    fun backOnTheDetailReturnsToTheHistoryList() {
        openDetail { activity, _ ->
            activity.onBackPressed()
            // Back pops the detail and returns to the history destination in the same activity;
            // the activity is not finished.
            assertTrue(AppDriver.settle { shown(activity) is RequestHistoryFragment })
        }
    }

    @Test
    fun aRequestNoLongerInProcessIsNotCancelledAndTheCodeShows() {
        openDetail { activity, detail ->
            // Cancelled meanwhile elsewhere (the same call the app sends).
            detail.suspensionDetailViewModel.deleteUseCase.execute(android.app.LoanStatusRequest(account.loanType, account.acctNo, "SP-DRAF")).blockingAwait()
            cancelWithPin(detail)
            // The refusal dialog's description contains the server's code.
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.contains("400-DMS-0000109") == true })
            // After the refusal the detail stays as the current destination.
            assertTrue(shown(activity) is SuspensionDetailFragment)
        }
    }
}
