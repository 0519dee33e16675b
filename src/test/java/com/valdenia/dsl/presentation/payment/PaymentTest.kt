/*
 * Exercises paying the account that SignedInBorrower selects before each test: the amount form,
 * the channel screen, each channel's sheet, and the payment records the stub server keeps. open
 * launches PaymentActivity from a bare intent and runs the checks inside onActivity. form waits
 * until the form fragment has its loanData before any amount is read, and channel taps a channel
 * card and waits for the sheet with the given tag. Tests change the stub's account JSON through
 * stub.state() before open, so the screen loads the changed data, and afterwards read
 * stub.state().paymentsOf to see what the app asked the server to create.
 */
package com.valdenia.dsl.presentation.payment

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.CounterServiceBottomSheet
import android.app.PaymentChannelDialog
import android.app.QrPaymentBottomSheet
import android.app.UserAccount
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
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
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import th.or.studentloan.app.R

/** Paying the selected account: choose the amount, then the channel (QR, ATM, counter service). */
@RunWith(AndroidJUnit4::class)
class PaymentTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var account: UserAccount
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        // The account is kept so later lookups in the stub's state use the same acctNo.
        account = SignedInBorrower.fromLauncher()
    }

    /**
     * The cast is needed because only AppCompatActivity exposes supportFragmentManager; the chain
     * then yields the nav host's current destination or null.
     */
    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** The payment as nav_main's actionToPayment opens it, with the form loaded. */
    private fun open(check: (PaymentActivity) -> Unit) {
        // The intent carries no extras, so the screen works only from the account already
        // selected.
        ActivityScenario.launch<PaymentActivity>(Intent(app, PaymentActivity::class.java)).use { scenario ->
            scenario.onActivity(check)
        }
    }

    private fun form(activity: Activity): PaymentFormFragment {
        // loanData is set only when the form has loaded, so reading an amount before this wait
        // would hit a null.
        assertTrue(AppDriver.settle { (shown(activity) as? PaymentFormFragment)?.loanData != null })
        return shown(activity) as PaymentFormFragment
    }

    /** Presses a channel's card on the channel screen and waits for its sheet. */
    private fun <T : Fragment> channel(activity: Activity, card: Int, tag: String): T {
        assertTrue(AppDriver.settle { shown(activity) is PaymentChannelFragment })
        activity.findViewById<View>(card).performClick()
        // A lambda, so each poll looks the sheet up again in the channel fragment's child manager,
        // where it is added asynchronously under the tag.
        val sheet = { shown(activity)?.childFragmentManager?.findFragmentByTag(tag) }
        // Accepts either a sheet fragment whose view exists or a DialogFragment whose dialog is
        // already showing, whichever applies to the sheet type.
        assertTrue(AppDriver.settle { sheet()?.view != null || (sheet() as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true })
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller
        // uses the result.
        @Suppress("UNCHECKED_CAST")
        return sheet() as T
    }

    @Test
    fun theOverdueAmountIsPaidByQrCodeAndTheCodeSaved() {
        // The permission is granted up front so that saving the QR image later does not stop at a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        open { activity ->
            val overdue = form(activity).loanData!!.overduePayment!!.totalAmount
            activity.findViewById<View>(R.id.buttonPayOverdue).performClick()
            val sheet = channel<QrPaymentBottomSheet>(activity, R.id.btnChannelQRCode, "qr_dialog")
            // The QR bitmap is generated after the sheet opens, so this waits for the image view
            // to hold a BitmapDrawable.
            assertTrue(AppDriver.settle { sheet.binding.ivQrCode.drawable is BitmapDrawable })
            assertEquals(overdue, sheet.binding.tvPayAmount.text.toString())
            // The stand-in holds a QR payment waiting for that amount, of the kind chosen.
            val payment = stub.state().paymentsOf(account.acctNo).single()
            assertEquals("QR", payment.get("channel").asString)
            assertEquals("OVER_DUE", payment.get("method").asString)
            // Removing the thousands separators turns "1,234.50" into 1234.5 before comparing with
            // the stored number, within 0.001.
            assertEquals(overdue.replace(",", "").toDouble(), payment.get("amount").asDouble, 0.001)
            sheet.binding.btnSaveQrCode.performClick()
            // Success is judged by the latest toast's text matching the app's saved-success
            // string.
            assertEquals(app.getString(R.string.payment_qr_code_save_success), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun theAtmAndCounterServiceSheetsListTheStepsForTheAmount() {
        open { activity ->
            val due = form(activity).loanData!!.duePayment!!.totalAmount
            activity.findViewById<View>(R.id.buttonPayDue).performClick()
            val atm = channel<PaymentChannelDialog>(activity, R.id.btnChannelKTBAtm, "atm_dialog")
            // The instruction list is filled after the sheet opens, so this waits for at least one
            // row.
            assertTrue(AppDriver.settle { (atm.binding.rvInstruction.adapter?.itemCount ?: 0) > 0 })
            assertEquals(due, atm.binding.tvAmount.text.toString())
            // Dismissing the ATM sheet puts the channel screen back on top, which channel's first
            // wait needs before the next card is tapped.
            atm.dismiss()
            val counter = channel<CounterServiceBottomSheet>(activity, R.id.btnChannelCounterService, "ktb_counter_service_dialog")
            assertTrue(AppDriver.settle { (counter.binding.rvInstruction.adapter?.itemCount ?: 0) > 0 })
            assertEquals(View.VISIBLE, counter.binding.btnOpenPayInSlipFile.visibility)
            assertEquals(due, counter.binding.tvPaymentAmount.text.toString())
            // Opening each sheet records one payment, in opening order: ATM first, then TELLER.
            assertEquals(listOf("ATM", "TELLER"), stub.state().paymentsOf(account.acctNo).map { it.get("channel").asString })
        }
    }

    @Test
    fun aCampaignsTotalIsThePayOffBalance() {
        // The promotion is added before open, so the form's first load already includes it.
        stub.state().accountByNo(account.acctNo).add("promotions", com.google.gson.JsonParser.parseString(
            """[{"campaign":"PAYOFF","totalAmount":1234.5,"tranType":"CLOSE"}]""").asJsonArray)
        open { activity ->
            val payOff = form(activity).binding.paymentPayOff
            // A filled pay-off date shows that the pay-off section has been bound before its
            // balance is read.
            assertTrue(AppDriver.settle { payOff.tvPayOffDate.text.isNotEmpty() })
            // 1234.5 is shown with grouping and two decimals, as "1,234.50".
            assertEquals("1,234.50", payOff.tvPayOffBalance.text.toString())
        }
    }

    @Test
    fun anAmountAboveTheDebtAndAPaidUpAccountAreRefused() {
        open { activity ->
            val screen = form(activity)
            val custom = screen.binding.custom
            custom.etAmount.editText.setText("99,999,999")
            // The button is disabled as soon as the text is set, with no wait needed.
            assertFalse(custom.buttonPayCustom.isEnabled)
            assertEquals(app.getString(R.string.payment_custom_amount_error), custom.etAmount.errorView.text.toString())
        }
        // Paid up: every instalment settled, so the server has nothing to take.
        stub.state().accountByNo(account.acctNo).getAsJsonArray("instalments").forEach {
            val i = it.asJsonObject
            // Setting paid principal and interest equal to the amounts due settles each
            // instalment.
            i.addProperty("paidPrincipal", i.get("principal").asDouble)
            i.addProperty("paidInterest", i.get("interest").asDouble)
        }
        open { activity ->
            assertTrue(AppDriver.settle { AppDriver.shownDialog() != null })
            val text = AppDriver.shownDialog()!!.findViewById<TextView>(R.id.tvDescription).text.toString()
            // The text is passed as the assertion message so a failure shows what the dialog said;
            // the server's error code must appear in it.
            assertTrue(text, text.contains("400-DMS-0000002"))
        }
    }
}
