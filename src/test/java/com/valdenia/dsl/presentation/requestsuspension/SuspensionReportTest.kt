/*
 * Checks that an approved, running suspension turns the suspension form into a personal-status
 * report. toConfirmation signs in and captures the intent that the services tab's entry starts. It
 * then adds an approved bankruptcy suspension, SP-APPR, to ACCOUNT in the stub server's state,
 * launches the requests activity, and walks the landing, the restored form and the confirmation
 * before handing the activity to a test's check. The tests then confirm and read the same record
 * through approved(), which works only after toConfirmation has added it. One test expects the
 * report to be attached to SP-APPR without a new request; the other cancels SP-APPR first and
 * expects a coded refusal.
 */
package com.valdenia.dsl.presentation.requestsuspension

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valdenia.dsl.presentation.request.RequestActivity
import com.valdenia.dsl.presentation.request.RequestLandingFragment
import com.valdenia.dsl.presentation.service.ServiceFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.SignedInProfile
import com.valdenia.dsl.testing.StubServerRule
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/**
 * The personal-status report on an approved suspension. The requests landing (the services
 * tab's postponement and suspension entry) asks for it; its button opens the suspension form with
 * the running request restored, and Confirm sends the report instead of a new request.
 */
@RunWith(AndroidJUnit4::class)
class SuspensionReportTest {
    /**
     * Gives each test a stub server; the tests edit stub.state() directly and expect the app's
     * later calls to see those edits.
     */
    @get:Rule val stub = StubServerRule()

    /**
     * Goes two levels down: the activity's primary navigation fragment hosts the screens, and its
     * child manager's primary navigation fragment is the one now in front. The result is null
     * while either level is missing.
     */
    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * Finds the seeded record on ACCOUNT by requestNo; first throws if SP-APPR is absent, so call
     * this only inside toConfirmation's check.
     */
    private fun approved(): JsonObject = stub.state().accountByNo(ACCOUNT).getAsJsonArray("requests")
        .map { it.asJsonObject }.first { it["requestNo"].asString == "SP-APPR" }

    /**
     * Signs in with a bankruptcy suspension approved and running on the borrower's account, taps the
     * services tab's requests entry, then the landing's report button; fills in the restored form and
     * goes on to the confirmation.
     */
    private fun toConfirmation(check: (RequestActivity) -> Unit) {
        // Robolectric records a started activity instead of opening it, so the intent is taken
        // here and launched by hand once the home scenario has closed.
        var started: Intent? = null
        SignedIn.home(BORROWER, PASSWORD).use { home ->
            home.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { activity.findViewById<View>(R.id.serviceFragment) != null })
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                assertTrue(AppDriver.settle { shown(activity) is ServiceFragment })
                activity.findViewById<View>(R.id.layoutPostponeSuspension).performClick()
                // peek leaves the recorded intent in place so that nextStartedActivity can take it
                // on the next line.
                assertTrue(AppDriver.settle { shadowOf(activity).peekNextStartedActivity() != null })
                started = shadowOf(activity).nextStartedActivity
            }
        }
        // Added after sign-in but before the requests activity launches, so the landing's first
        // load already sees the suspension. A request date two months back and an effectiveEnd a
        // year ahead make it a suspension that is still running.
        stub.state().accountByNo(ACCOUNT).getAsJsonArray("requests").add(JsonObject().apply {
            addProperty("requestNo", "SP-APPR"); addProperty("type", "SUSPEND")
            addProperty("requestReason", "BANKRUPTCY"); addProperty("requestStatus", "APPR")
            addProperty("requestDate", LocalDate.now().minusMonths(2).toString())
            addProperty("effectiveEnd", LocalDate.now().plusYears(1).toString()); add("documents", JsonArray())
        })
        ActivityScenario.launch<RequestActivity>(started).use { scenario ->
            scenario.onActivity { activity ->
                SignedInProfile.keep(activity)
                // A lambda so that each poll reads the fragment shown at that moment; it is null
                // until the landing is in front.
                val landing = { (shown(activity) as? RequestLandingFragment)?.binding }
                // Waits for f to carry exactly this text rather than just for the landing to
                // appear, so the click is not made before f shows that text.
                assertTrue(AppDriver.settle { landing()?.f?.text?.toString() == "รายงานสถานะภาพ" })
                landing()!!.f.performClick()
                assertTrue(AppDriver.settle { (shown(activity) as? SuspensionRequestFormFragment)?.view != null })
                val form = shown(activity) as SuspensionRequestFormFragment
                // The reason arrives from SP-APPR already set, so the test never picks one and
                // fills only phoneInput and nameInput.
                assertEquals("BANKRUPTCY", form.reason.code)
                form.binding.phoneInput.setText("ศาลล้มละลายกลาง")
                form.binding.nameInput.setText("ล.1234/2567")
                form.binding.submitButton.performClick()
                assertTrue(AppDriver.settle { (shown(activity) as? SuspensionRequestFormConfirmFragment)?.view != null })
                // The confirmation shows the bankruptcy label for the restored BANKRUPTCY code.
                assertEquals("ล้มละลาย", shown(activity)!!.requireView().findViewById<TextView>(R.id.tvReason).text.toString())
                check(activity)
            }
        }
    }

    /**
     * Taps btnConfirmRequest on whichever screen is shown; the !! and requireView fail the test if
     * nothing is there.
     */
    private fun confirm(activity: RequestActivity) =
        shown(activity)!!.requireView().findViewById<View>(R.id.btnConfirmRequest).performClick()

    @Test
    fun theReportIsSentFromTheRestoredFormAndRecorded() {
        toConfirmation { activity ->
            val requests = stub.state().accountByNo(ACCOUNT).getAsJsonArray("requests").size()
            confirm(activity)
            assertTrue(AppDriver.settle { (shown(activity) as? SuspensionRequestCompleteFragment)?.view != null })
            // The completion screen shows the running request's number, SP-APPR, not a newly
            // assigned one.
            assertEquals("SP-APPR", shown(activity)!!.requireView().findViewById<TextView>(R.id.tvRequestNo).text.toString())
            // The report is stored on SP-APPR itself, as a personalReport object that carries the
            // reason code.
            assertEquals("BANKRUPTCY", approved()["personalReport"].asJsonObject["reason"].asString)
            assertEquals(requests, stub.state().accountByNo(ACCOUNT).getAsJsonArray("requests").size())
        }
    }

    @Test
    fun aSuspensionNoLongerApprovedIsRefusedWithItsCodeAndTheConfirmationStays() {
        toConfirmation { activity ->
            approved().addProperty("requestStatus", "CANC")
            confirm(activity)
            assertTrue(AppDriver.settle {
                // Matches the code anywhere inside the dialog's description, so surrounding
                // wording does not affect the check.
                AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.contains("400-DMS-0000111") == true
            })
            // After the refusal the confirmation stays in front, and SP-APPR gets no
            // personalReport.
            assertTrue(shown(activity) is SuspensionRequestFormConfirmFragment)
            assertTrue(approved()["personalReport"] == null)
        }
    }

    /**
     * ACCOUNT must be an account that the stub server holds for this borrower, because accountByNo
     * resolves it both when seeding and when reading back.
     */
    private companion object {
        const val BORROWER = "1101700203450"
        const val PASSWORD = "Passw0rd!"
        const val ACCOUNT = "1000012345"
    }
}
