/*
 * Drives new suspension requests end to end against the stub server. fromServices signs in and
 * opens the requests activity from the services tab; chooseReason picks a reason from the form's
 * list; fillBankruptcy fills that reason's fields; confirm passes the confirmation. One test
 * checks the stored record and the history row it produces, one checks that a disease is sent as a
 * sub-reason, and one checks that the server refuses while another request is open or a suspension
 * runs. Each test reads or edits the account's requests through requests() right after the
 * completion or refusal appears.
 */
package com.valdenia.dsl.presentation.requestsuspension

import android.app.Activity
import android.app.DatePickerDialog
import android.app.SuspensionHistoryFragment
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valdenia.dsl.core.platform.widget.DslRadioButton
import com.valdenia.dsl.presentation.request.RequestActivity
import com.valdenia.dsl.presentation.request.RequestLandingFragment
import com.valdenia.dsl.presentation.requesthistory.RequestHistoryActivity
import com.valdenia.dsl.presentation.requesthistory.RequestHistoryFragment
import com.valdenia.dsl.presentation.service.ServiceFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoanSubmitSteps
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
 * A suspension request from the requests landing (the services tab's postponement and
 * suspension entry): the form, the confirmation, the stand-in's answer, and the request history.
 */
@RunWith(AndroidJUnit4::class)
class SuspensionRequestTest {
    /**
     * Gives each test a stub server whose state the tests both read and change.
     */
    @get:Rule val stub = StubServerRule()

    /**
     * Looks two navigation levels down to reach the screen in front; the result is null while
     * either host is missing.
     */
    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * The live requests array of the account: entries added or removed here are what the server's
     * next answer works from.
     */
    private fun requests(acctNo: String): JsonArray = stub.state().accountByNo(acctNo).getAsJsonArray("requests")

    /** Signs in, taps the services tab's requests entry and runs [check] in the activity it starts. */
    private fun fromServices(check: (RequestActivity) -> Unit) {
        // Robolectric records the activity that the services entry starts instead of opening it,
        // so the intent is kept here and launched below.
        var started: Intent? = null
        SignedIn.home(BORROWER, PASSWORD).use { home ->
            home.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { activity.findViewById<View>(R.id.serviceFragment) != null })
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                assertTrue(AppDriver.settle { shown(activity) is ServiceFragment })
                activity.findViewById<View>(R.id.layoutPostponeSuspension).performClick()
                assertTrue(AppDriver.settle { shadowOf(activity).peekNextStartedActivity() != null })
                started = shadowOf(activity).nextStartedActivity
            }
        }
        // Fails the test at once if the entry asked for any activity other than RequestActivity;
        // started!! fails it if no intent was recorded.
        assertEquals(RequestActivity::class.java.name, started!!.component?.className)
        ActivityScenario.launch<RequestActivity>(started).use { scenario ->
            scenario.onActivity { activity ->
                SignedInProfile.keep(activity)
                check(activity)
            }
        }
    }

    /** The landing's new-suspension button, then the reason whose row reads [title]. */
    private fun chooseReason(activity: RequestActivity, title: String): SuspensionRequestFormFragment {
        // Clicks e only once it is visible on the landing, because clicking earlier would not lead
        // to the form.
        assertTrue(AppDriver.settle { (shown(activity) as? RequestLandingFragment)?.binding?.e?.visibility == View.VISIBLE })
        (shown(activity) as RequestLandingFragment).binding.e.performClick()
        // A lambda so that each poll reads the list afresh. It casts each attached child of
        // itemList to DslRadioButton and returns the one whose tvTitle equals title, or null. Only
        // laid-out children are searched, so a row outside the laid-out part is never found.
        val reason = {
            (shown(activity) as? SuspensionRequestFormFragment)?.view?.findViewById<RecyclerView>(R.id.itemList)?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it) as DslRadioButton }
                    .firstOrNull { it.findViewById<TextView>(R.id.tvTitle).text == title }
            }
        }
        // Waits until the row exists, then taps it; the same form fragment is returned to the
        // caller for filling.
        assertTrue(AppDriver.settle { reason() != null })
        reason()!!.performClick()
        return shown(activity) as SuspensionRequestFormFragment
    }

    /** The bankruptcy reason with its court and case number. */
    private fun fillBankruptcy(activity: RequestActivity): SuspensionRequestFormFragment {
        val form = chooseReason(activity, "ล้มละลาย")
        // Choosing this reason must reveal firstSection. The court goes into phoneInput and the
        // case number into nameInput, and submitButton must be enabled once both are set.
        assertEquals(View.VISIBLE, form.binding.firstSection.visibility)
        form.binding.phoneInput.setText("ศาลล้มละลายกลาง")
        form.binding.nameInput.setText("ล.1234/2567")
        assertTrue(form.binding.submitButton.isEnabled)
        return form
    }

    /** Next on the form, then Confirm on the confirmation, which shows the reason. */
    private fun confirm(activity: RequestActivity, form: SuspensionRequestFormFragment) {
        // Next leads to the confirmation, which must echo the reason label and the text typed into
        // phoneInput before Confirm is tapped.
        form.binding.submitButton.performClick()
        assertTrue(AppDriver.settle { (shown(activity) as? SuspensionRequestFormConfirmFragment)?.view != null })
        val confirm = shown(activity)!!.requireView()
        assertEquals("ล้มละลาย", confirm.findViewById<TextView>(R.id.tvReason).text.toString())
        assertEquals("ศาลล้มละลายกลาง", confirm.findViewById<TextView>(R.id.tvBankruptcyCourt).text.toString())
        confirm.findViewById<View>(R.id.btnConfirmRequest).performClick()
    }

    @Test
    fun aSuspensionIsFilledInConfirmedRecordedAndListedInTheHistory() {
        // Declared outside so that the lambda can assign it from the completion screen.
        var acctNo = ""
        fromServices { activity ->
            confirm(activity, fillBankruptcy(activity))
            assertTrue(AppDriver.settle { (shown(activity) as? SuspensionRequestCompleteFragment)?.view != null })
            // The account is taken from the completion fragment, so the test needs no fixed
            // account number; the request just sent is the last entry of that account's array.
            acctNo = (shown(activity) as SuspensionRequestCompleteFragment).getUserAccount().acctNo
            val sent = requests(acctNo).last().asJsonObject
            assertEquals("SUSPEND", sent["type"].asString)
            assertEquals("BANKRUPTCY", sent["requestReason"].asString)
            // A new request is stored as DRAF, and the case number from nameInput sits under
            // additionalInfo.bankruptcyInfo.caseNumber.
            assertEquals("DRAF", sent["requestStatus"].asString)
            assertEquals("ล.1234/2567", sent["additionalInfo"].asJsonObject["bankruptcyInfo"].asJsonObject["caseNumber"].asString)
            // The completion screen shows the requestNo that the server gave the stored record.
            assertEquals(sent["requestNo"].asString, shown(activity)!!.requireView().findViewById<TextView>(R.id.tvRequestNo).text.toString())
        }
        // The history opens as a separate activity after the requests activity has closed, so it
        // can list the request only from what the server stored.
        ActivityScenario.launch<RequestHistoryActivity>(Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), RequestHistoryActivity::class.java)).use {
            it.onActivity { activity ->
                val history = { shown(activity) as? RequestHistoryFragment }
                // Finds the SuspensionHistoryFragment among the history's child fragments and
                // returns the item view at adapter position 0, or null while that row is not laid
                // out.
                val rows = {
                    (history()?.childFragmentManager?.fragments?.firstOrNull { f -> f is SuspensionHistoryFragment } as SuspensionHistoryFragment?)
                        ?.binding?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView
                }
                assertTrue(AppDriver.settle { rows()?.findViewById<TextView>(R.id.tvReasonPostpone) != null })
                // Row 0 must carry the bankruptcy label, so the request just sent is expected to
                // be at the top of the list.
                assertEquals("ล้มละลาย", rows()!!.findViewById<TextView>(R.id.tvReasonPostpone).text.toString())
            }
        }
    }

    @Test
    fun aDeadlyInfectionIsPickedFromTheDiseaseListAndSentWithIt() {
        fromServices { activity ->
            val form = chooseReason(activity, "โรคติดต่อร้ายแรง")
            // Picks the named entry through fourthCard's choices; subtitleText must then show it.
            LoanSubmitSteps.pick(form, form.binding.fourthCard, "วัณโรค")
            assertEquals("วัณโรค", form.binding.subtitleText.text.toString())
            // the medical certificate: issued today, by a hospital; the borrower out of work
            form.binding.fifthCard.performClick()
            // fifthCard opens a DatePickerDialog. Accepting its preset date fills valueText, and
            // the test waits for that before it continues.
            assertTrue(AppDriver.settle { AppDriver.shownDialog() is DatePickerDialog })
            (AppDriver.shownDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(AppDriver.settle { !form.binding.valueText.text.isNullOrEmpty() })
            form.binding.addressInput.setText("โรงพยาบาลตัวอย่าง")
            LoanSubmitSteps.pick(form, form.binding.footerCard, "ว่างงาน")
            // The check comes only after the disease, date, hospital and work status are all set.
            assertTrue(form.binding.submitButton.isEnabled)
            form.binding.submitButton.performClick()
            assertTrue(AppDriver.settle { (shown(activity) as? SuspensionRequestFormConfirmFragment)?.view != null })
            val confirm = shown(activity)!!.requireView()
            // The confirmation shows the chosen disease in tvReasonDetail.
            assertEquals("วัณโรค", confirm.findViewById<TextView>(R.id.tvReasonDetail).text.toString())
            confirm.findViewById<View>(R.id.btnConfirmRequest).performClick()
            assertTrue(AppDriver.settle { (shown(activity) as? SuspensionRequestCompleteFragment)?.view != null })
            val sent = requests((shown(activity) as SuspensionRequestCompleteFragment).getUserAccount().acctNo).last().asJsonObject
            // The disease travels as the subReason code 002, next to the DEADLY_INFECTION reason.
            assertEquals("DEADLY_INFECTION", sent["requestReason"].asString)
            assertEquals("002", sent["subReason"].asString)
        }
    }

    @Test
    fun theStandInRefusesASuspensionWhileAnotherRequestIsOpenOrASuspensionRuns() {
        fromServices { activity ->
            val form = fillBankruptcy(activity)
            // The account comes from the form, so the conflicting requests below go to the account
            // that the app submits for.
            val acctNo = form.getUserAccount().acctNo
            // A postponement reached the stand-in meanwhile and is still in process.
            val open = JsonObject().apply {
                addProperty("requestNo", "PP-OPEN"); addProperty("type", "POSTPONE")
                addProperty("requestReason", "NO_INCOME"); addProperty("requestStatus", "DRAF")
                addProperty("requestDate", LocalDate.now().toString()); add("documents", JsonArray())
            }
            // Added after the form is filled but before Confirm, so only the server's check on
            // submission meets the open postponement.
            requests(acctNo).add(open)
            // The count includes the postponement. Both refusals must leave it unchanged, which
            // shows that nothing new was stored.
            val before = requests(acctNo).size()
            confirm(activity, form)
            // True only while a dialog is shown whose tvDescription contains the given code.
            val refused = { code: String -> AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.contains(code) == true }
            assertTrue(AppDriver.settle { refused("400-DMS-0000102") })
            // After the refusal the confirmation stays in front, which lets the retry below tap
            // the same Confirm button.
            assertTrue(shown(activity) is SuspensionRequestFormConfirmFragment)
            assertEquals(before, requests(acctNo).size())
            // The postponement is gone, but a suspension approved until next year is running.
            AppDriver.shownDialog()!!.dismiss()
            // Removing the postponement leaves the running suspension as the only ground for
            // refusal.
            requests(acctNo).remove(open)
            requests(acctNo).add(JsonObject().apply {
                addProperty("requestNo", "SP-APPR"); addProperty("type", "SUSPEND")
                // A suspension approved two months ago with an effectiveEnd a year ahead counts as
                // running.
                addProperty("requestReason", "DISABILITY"); addProperty("requestStatus", "APPR")
                addProperty("requestDate", LocalDate.now().minusMonths(2).toString())
                addProperty("effectiveEnd", LocalDate.now().plusYears(1).toString()); add("documents", JsonArray())
            })
            // Confirm is tapped again on the confirmation still in front; the refusal kept the
            // form's data, so nothing is refilled.
            shown(activity)!!.requireView().findViewById<View>(R.id.btnConfirmRequest).performClick()
            assertTrue(AppDriver.settle { refused("400-DMS-0000106") })
            // before counts the postponement; removing it and adding SP-APPR keeps the size at
            // before, so equality means the second Confirm stored nothing either.
            assertEquals(before, requests(acctNo).size())
        }
    }

    private companion object {
        const val BORROWER = "1101700203450"
        const val PASSWORD = "Passw0rd!"
    }
}
