/*
 * Drives a new postponement from the requests landing through the form and the confirmation to the
 * stub server's answer. fillForm chooses the other reason and types its text, which enables Next
 * right away. confirm taps Next, checks the name and reason on the confirmation, then taps
 * Confirm. The tests then check the complete step and the recorded request, a refusal caused by a
 * request already in process, and the income sums for the declining-income reason. Each test body
 * runs inside open after SignedInProfile.keep.
 */
package com.valdenia.dsl.presentation.requestpostpone

import android.app.UserAccount
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valdenia.dsl.presentation.request.RequestActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.PostponeFromLanding
import com.valdenia.dsl.testing.SignedInBorrower
import com.valdenia.dsl.testing.SignedInProfile
import com.valdenia.dsl.testing.StubServerRule
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/**
 * A new postponement from the requests landing (its new-request button): the form, the
 * confirmation, then the stand-in's answer (the complete step, or its refusal).
 */
@RunWith(AndroidJUnit4::class)
class PostponeRequestTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var account: UserAccount

    @Before
    fun start() {
        account = SignedInBorrower.fromLauncher()
    }

    /**
     * Reads the account's current request list from the stub state each time it is called, so
     * counts taken before and after a step can be compared.
     */
    private fun requests(): List<JsonObject> = stub.state().accountByNo(account.acctNo).getAsJsonArray("requests").map { it.asJsonObject }

    private fun shown(activity: RequestActivity): Fragment? = activity.supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun View.tap() = assertTrue(performClick())


    /** The "other" reason typed in: Next is enabled. */
    private fun fillForm(activity: RequestActivity, reason: String): PostponeRequestFormFragment {
        // The reason is chosen by its label on the landing; until the reason text is typed, Next
        // stays disabled.
        val form = PostponeFromLanding.choose(activity, "อื่น ๆ")
        assertFalse(form.binding.c.isEnabled)
        form.binding.d.setText(reason)
        // Checked without settle, because typing the reason enables Next straight away.
        assertTrue(form.binding.c.isEnabled)
        return form
    }

    /** Next on the form, then Confirm on the confirmation, which shows [reason]. */
    private fun confirm(activity: RequestActivity, form: PostponeRequestFormFragment, reason: String = "ตกงานชั่วคราว") {
        // Tapping Next moves to the confirmation destination, which the next line waits for.
        form.binding.c.tap()
        assertTrue(AppDriver.settle { (shown(activity) as? PostponeRequestFormConfirmFragment)?.view != null })
        val confirm = shown(activity)!!.requireView()
        // The borrower's title code (003) shown as TITLE names it.
        assertEquals("นายสมชาย ใจดี", confirm.findViewById<TextView>(R.id.tvFullName).text.toString())
        // The confirmation shows the reason as given: typed text for the other reason, or the
        // reason label when the caller passes it.
        assertEquals(reason, confirm.findViewById<TextView>(R.id.tvPostponeReason).text.toString())
        confirm.findViewById<View>(R.id.btnConfirmRequest).tap()
    }

    private fun open(check: (RequestActivity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<RequestActivity>(Intent(context, RequestActivity::class.java)).use {
            it.onActivity { activity ->
                SignedInProfile.keep(activity)
                check(activity)
            }
        }
    }

    @Test
    fun aPostponementIsFilledInConfirmedAndRecorded() {
        open { activity ->
            confirm(activity, fillForm(activity, "ตกงานชั่วคราว"))
            assertTrue(AppDriver.settle { (shown(activity) as? PostponeRequestCompleteFragment)?.view != null })
            val sent = requests().last()
            assertEquals("OTHER", sent["requestReason"].asString)
            // A new request is recorded with status DRAF.
            assertEquals("DRAF", sent["requestStatus"].asString)
            assertEquals("ตกงานชั่วคราว", sent["additionalInfo"].asJsonObject["reason"].asString)
            // The complete step shows the request number that the stub generated and stored.
            assertEquals(sent["requestNo"].asString, shown(activity)!!.requireView().findViewById<TextView>(R.id.tvRequestNo).text.toString())
        }
    }

    @Test
    fun aRequestOpenedMeanwhileIsRefusedWithItsCodeAndNothingIsRecorded() {
        open { activity ->
            val form = fillForm(activity, "ตกงานชั่วคราว")
            // Another postponement reached the stand-in meanwhile (still in process).
            stub.state().accountByNo(account.acctNo).getAsJsonArray("requests").add(JsonObject().apply {
                // Added after the form was opened but before Confirm, so the form was opened with
                // no request in process and only the submit is refused.
                addProperty("requestNo", "PP-OPEN"); addProperty("type", "POSTPONE")
                addProperty("requestReason", "NO_INCOME"); addProperty("requestStatus", "DRAF")
                addProperty("requestDate", LocalDate.now().toString()); add("documents", JsonArray())
            })
            // The count is taken after the seed, so the final assertion checks only that the
            // refused submit added nothing.
            val before = requests().size
            confirm(activity, form)
            // The refusal appears as a dialog whose description contains this server code.
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.contains("400-DMS-0000102") == true })
            // After the refusal the confirmation stays on screen, with no move to the complete
            // step.
            assertTrue(shown(activity) is PostponeRequestFormConfirmFragment)
            assertEquals(before, requests().size)
        }
    }

    @Test
    fun aDecliningIncomeNeedsAnIncomeAndItsNetIsTheIncomeLessTheDeductions() {
        open { activity ->
            val form = PostponeFromLanding.choose(activity, "รายได้ถดถอย")
            // For this reason Next starts disabled until the income figures are filled in.
            assertFalse(form.binding.c.isEnabled)
            // j.b, j.g and j.e are sent as income, withholdingTax and retirementFund, as the
            // checks at the end show.
            form.binding.j.b.editText.setText("15000")
            form.binding.j.g.editText.setText("500")
            form.binding.j.e.editText.setText("750")
            // The payment due is the account's, filled in read-only from the landing's request state.
            val due = form.binding.j.c.editText.text.toString().replace(",", "").toDouble()
            assertTrue(due > 0.0)
            // Net = income - tax - fund - due, formatted with %,.2f in the default locale. For
            // example, if due were 1000, the net would be 15000 - 500 - 750 - 1000 = 12750, shown
            // as 12,750.00.
            assertEquals(String.format("%,.2f", 15000.0 - 500.0 - 750.0 - due), form.binding.j.m.text.toString())
            // For these inputs the j.o field reads exactly -500.00.
            assertEquals("-500.00", form.binding.j.o.text.toString())
            assertTrue(form.binding.c.isEnabled)
            confirm(activity, form, "รายได้ถดถอย")
            assertTrue(AppDriver.settle { (shown(activity) as? PostponeRequestCompleteFragment)?.view != null })
            val income = requests().last()["additionalInfo"].asJsonObject["incomeInfo"].asJsonObject
            assertEquals("REGRESS_INCOME", requests().last()["requestReason"].asString)
            assertEquals(15000.0, income["income"].asDouble, 0.0)
            assertEquals(500.0, income["withholdingTax"].asDouble, 0.0)
            assertEquals(750.0, income["retirementFund"].asDouble, 0.0)
            // The due is compared with a 0.001 tolerance, because it was parsed from a two-decimal
            // display.
            assertEquals(due, income["paymentDueAmount"].asDouble, 0.001)
        }
    }
}
