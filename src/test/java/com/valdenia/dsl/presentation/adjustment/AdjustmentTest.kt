/*
 * Robolectric tests of the deduction-amount adjustment flow in AdjustmentActivity, against the
 * StubServerRule server. fillIn drives the landing, reason and amount screens up to the confirm
 * fragment. confirmWith then presses Next there and types a PIN into the verify_dialog sheet, so
 * tests call the two in that order. Results are read from the views of whichever fragment is
 * shown. Some tests relaunch the activity, or read stub.state(), to see what the server recorded.
 * Every wait goes through AppDriver.settle with its result asserted, so a screen that never
 * appears fails the test rather than hanging.
 */
package com.valdenia.dsl.presentation.adjustment

import android.app.Activity
import android.app.UserAccount
import android.app.VerifyDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedInBorrower
import com.valdenia.dsl.testing.SignedInProfile
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/**
 * The deduction-amount adjustment of the signed-in borrower, opened as the services menu opens it
 * (actionToAdjustment: the activity, no extras), against the stand-in's account and rules.
 */
@RunWith(AndroidJUnit4::class)
class AdjustmentTest {
    /**
     * Applied around each test, so accounts and recorded requests start fresh every time.
     */
    @get:Rule val stub = StubServerRule()
    private lateinit var account: UserAccount

    @Before
    fun start() {
        account = SignedInBorrower.fromLauncher()
    }

    /**
     * The nav host is the activity's primary navigation fragment and the visible screen is the
     * host's own; this is null until both exist.
     */
    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun open(check: (Activity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<AdjustmentActivity>(Intent(context, AdjustmentActivity::class.java)).use { scenario ->
            scenario.onActivity(check)
        }
    }

    /**
     * performClick returns false when no click listener ran, so a tap that does nothing fails the
     * test at once.
     */
    private fun View.tap() = assertTrue(performClick())

    /** From the landing to the confirm screen: the reason at [position] (with [otherText] typed, if given), then [amount]. */
    private fun fillIn(activity: Activity, amount: String, position: Int = 0, otherText: String? = null): AdjustmentConfirmFragment {
        SignedInProfile.keep(activity)
        // The landing card must be visible before its button is tapped.
        assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentLandingFragment)?.binding?.cardViewAdjustment?.visibility == View.VISIBLE })
        (shown(activity) as AdjustmentLandingFragment).binding.buttonAdjustment.tap()
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so this waits
        // until the first reason row is bound.
        assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentSelectReasonFragment)?.binding?.d?.findViewHolderForAdapterPosition(0) != null })
        val reason = shown(activity) as AdjustmentSelectReasonFragment
        reason.binding.d.findViewHolderForAdapterPosition(position)!!.itemView.tap()
        // Text is typed into binding.c only when otherText is given, and only after the row is
        // chosen.
        otherText?.let { reason.binding.c.setText(it) }
        reason.binding.b.tap()
        assertTrue(AppDriver.settle { shown(activity) is AdjustmentAmountFragment })
        val amountScreen = shown(activity)!!
        // Setting the text runs the amount checks; a valid amount such as 1200 must leave Next
        // enabled.
        amountScreen.requireView().findViewById<TextView>(R.id.etAmount).text = amount
        val next = amountScreen.requireView().findViewById<View>(R.id.buttonNext)
        assertTrue(next.isEnabled)
        next.tap()
        assertTrue(AppDriver.settle { shown(activity) is AdjustmentConfirmFragment })
        return shown(activity) as AdjustmentConfirmFragment
    }

    /** Next on the confirm screen, then [pin] in the PIN sheet. */
    private fun confirmWith(activity: Activity, confirm: AdjustmentConfirmFragment, pin: String): VerifyDialog {
        confirm.binding.buttonNext.tap()
        // The sheet is looked up by its tag in the confirm fragment's child manager; waiting on
        // its view rather than on the tag means the PIN field exists before it is typed into.
        assertTrue(AppDriver.settle { confirm.childFragmentManager.findFragmentByTag("verify_dialog")?.view != null })
        val sheet = confirm.childFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog
        // Setting the full PIN is all the tests do to submit it; no button is pressed after this.
        sheet.pinView.setText(pin)
        return sheet
    }

    @Test
    fun aNewDeductionIsRequestedWithThePinAndThenShowsAsWaiting() {
        // Declared outside the launches so the number read in the first one can be compared in the
        // second.
        var requestNo = ""
        open { activity ->
            val confirm = fillIn(activity, "1200")
            // 1200 typed on the amount screen must read 1,200.00 on the confirm screen.
            assertEquals("1,200.00", confirm.binding.request.tvNewDeductAmount.text.toString())
            confirmWith(activity, confirm, "123456")
            assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentCompleteFragment)?.view?.findViewById<TextView>(R.id.tvRequestNo)?.text?.isNotEmpty() == true })
            val shownNo = shown(activity)!!.requireView().findViewById<TextView>(R.id.tvRequestNo).text.toString()
            // Keeps only the AJ-prefixed digits, since the shown text may hold more than the
            // number.
            requestNo = Regex("AJ\\d+").find(shownNo)!!.value
        }
        // The stand-in recorded it: the landing now shows it waiting, under its number.
        open { activity ->
            assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentLandingFragment)?.binding?.cardViewAdjustmentProcess?.visibility == View.VISIBLE })
            val landing = (shown(activity) as AdjustmentLandingFragment).binding
            assertEquals(requestNo, landing.tvAdjustmentRequestNo.text.toString())
            // The status text expected for a request awaiting approval.
            assertEquals("รอการอนุมัติ", landing.tvAdjustmentStatus.text.toString())
            // While a request waits, the card for a new request is hidden.
            assertEquals(View.GONE, landing.cardViewAdjustment.visibility)
        }
    }

    /** The "other" reason goes with the text typed after choosing it. */
    @Test
    fun anOtherReasonIsSentWithTheTextTyped() {
        open { activity ->
            confirmWith(activity, fillIn(activity, "1200", position = 2, otherText = "ย้ายที่ทำงาน"), "123456")
            assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentCompleteFragment)?.view != null })
        }
        // The last entry of the account's requests array in server state is the request just sent.
        val request = stub.state().accountByNo(account.acctNo).getAsJsonArray("requests").last().asJsonObject
        assertEquals("ย้ายที่ทำงาน", request.get("reason").asString)
    }

    @Test
    fun anAmountBelowTheMinimumIsHeldBackAndOneTheServerRefusesShowsItsCode() {
        open { activity ->
            assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentLandingFragment)?.binding?.cardViewAdjustment?.visibility == View.VISIBLE })
            (shown(activity) as AdjustmentLandingFragment).binding.buttonAdjustment.tap()
            assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentSelectReasonFragment)?.binding?.d?.findViewHolderForAdapterPosition(0) != null })
            val reason = shown(activity) as AdjustmentSelectReasonFragment
            reason.binding.d.findViewHolderForAdapterPosition(0)!!.itemView.tap()
            reason.binding.b.tap()
            assertTrue(AppDriver.settle { shown(activity) is AdjustmentAmountFragment })
            // Below the account's minimum deduction (1,000): Next stays off, the minimum's error shows.
            val view = shown(activity)!!.requireView()
            // 900 is under the account's 1,000 minimum, so the app holds it back before any call.
            view.findViewById<TextView>(R.id.etAmount).text = "900"
            assertFalse(view.findViewById<View>(R.id.buttonNext).isEnabled)
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvErrorMinimum).visibility)
        }
        open { activity ->
            // Not below the current deduction (1,500): the app lets it through, the stand-in refuses.
            val confirm = fillIn(activity, "1600")
            confirmWith(activity, confirm, "123456")
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription) != null })
            assertTrue(AppDriver.shownDialog()!!.findViewById<TextView>(R.id.tvDescription).text.contains("400-DMS-0000202"))
            // After the refusal the confirm screen stays, so the borrower can change the amount.
            assertTrue(shown(activity) is AdjustmentConfirmFragment)
        }
    }

    @Test
    fun aWrongPinIsToldWithItsCodeAndSendsNothing() {
        open { activity ->
            val confirm = fillIn(activity, "1200")
            val sheet = confirmWith(activity, confirm, "000000")
            // A wrong PIN must show the sheet's error with the server's code, clear the PIN field
            // and keep the confirm screen.
            assertTrue(AppDriver.settle { sheet.tvError.visibility == View.VISIBLE })
            assertTrue(sheet.tvError.text.contains("401-RMS-AU20501"))
            assertEquals("", sheet.pinView.text.toString())
            assertTrue(shown(activity) is AdjustmentConfirmFragment)
        }
        // A fresh launch still offers a new request, which shows that nothing was recorded for the
        // wrong PIN.
        open { activity ->
            assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentLandingFragment)?.binding?.cardViewAdjustment?.visibility == View.VISIBLE })
        }
    }
}
