/*
 * Tests the refund payment-channel screen that the landing opens for a cancelled contract.
 * continueToRefund waits for the landing's contract detail before continuing. open then taps a
 * channel card and returns a lambda that finds the resulting dialog by tag. The first test checks
 * each channel's sheet and the payments the server issued. The second changes the refund record in
 * the server to provoke refusals.
 */
package com.valdenia.dsl.presentation.loanrefund

import android.app.CancelChannelBottomSheet
import android.app.CancelChannelBottomSheet2
import android.app.QrRefundFragment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoanSubmitFromServices
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** A cancelled contract whose money is to come back: the landing opens the refund's payment channels. */
@RunWith(AndroidJUnit4::class)
class LoanRefundChannelTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Null unless the refund channel screen is the one shown.
     */
    private fun channel(activity: android.app.Activity) = LoanSubmitFromServices.shown(activity) as? LoanRefundChannelFragment

    /**
     * Returns a lookup lambda rather than the dialog itself, because the dialog is added after the
     * click. The cast to T is unchecked, so a wrong type surfaces only where the caller uses the
     * result.
     */
    private fun <T : DialogFragment> open(activity: android.app.Activity, card: Int, tag: String): () -> T? {
        assertTrue(AppDriver.settle { channel(activity)?.view != null })
        channel(activity)!!.requireView().findViewById<View>(card).performClick()
        @Suppress("UNCHECKED_CAST")
        return { channel(activity)?.childFragmentManager?.findFragmentByTag(tag) as? T }
    }

    /** Continue routes by the contract's detail, loaded after the landing's check: waits for it, then taps. */
    private fun continueToRefund(activity: android.app.Activity) {
        // A non-null cancelProcess shows the detail has arrived. Continuing before that would
        // route without it.
        assertTrue(AppDriver.settle {
            (LoanSubmitFromServices.shown(activity) as? LoanSubmitLandingFragment)?.loanAppViewModel?.loanAppDetailLiveData?.value?.cancelProcess != null
        })
        LoanSubmitFromServices.continueApplication(activity)
    }

    @Test
    fun theBorrowerSeesTheAtmQrAndCounterDetailsOfTheRefund() {
        LoanSubmitFromServices.open("1104700712349", "Refund#1") { activity ->
            continueToRefund(activity)

            val atm = open<CancelChannelBottomSheet>(activity, R.id.btnChannelKTBAtm, "atm_dialog")
            // runCatching turns the NPE from a missing binding or adapter into "not ready yet".
            // The ATM sheet lists 4 instruction steps.
            assertTrue(AppDriver.settle { runCatching { atm()!!.binding.rvInstruction.adapter!!.itemCount == 4 }.getOrDefault(false) })
            assertEquals("17,500.00", atm()!!.binding.tvAmount.text.toString())
            // Dismissed before the next card, so only one channel dialog is open at a time.
            atm()!!.dismiss()

            val qr = open<QrRefundFragment>(activity, R.id.btnChannelQRCode, "qr_dialog")
            // The QR sheet is ready once its view model holds a payment.
            assertTrue(AppDriver.settle { runCatching { qr()!!.viewModel.getCurrentQrPayment() != null }.getOrDefault(false) })
            assertEquals("17,500.00", qr()!!.binding.tvPayAmount.text.toString())
            qr()!!.dismiss()

            val teller = open<CancelChannelBottomSheet2>(activity, R.id.btnChannelCounterService, "ktb_counter_service_dialog")
            assertTrue(AppDriver.settle { runCatching { teller()!!.binding.rvInstruction.adapter!!.itemCount == 3 }.getOrDefault(false) })
            // Only the teller sheet is checked for a visible pay-date layout.
            assertEquals(View.VISIBLE, teller()!!.binding.layoutPayDate.visibility)
            assertEquals("17,500.00", teller()!!.binding.tvPaymentAmount.text.toString())

            // Each channel asked the stand-in for the payment; the references are the contract's.
            val issued = stub.state().contractById("CT-6700006")!!.getAsJsonObject("refund").getAsJsonArray("issued")
            assertEquals(listOf("ATM", "QR", "TELLER"), issued.map { it.asJsonObject["type"].asString })
            // ref1 is the contract number without its prefix.
            assertTrue(issued.all { it.asJsonObject["ref1"].asString == "6700006" })
        }
    }

    @Test
    fun aRefundAlreadyReturnedOrAContractNoLongerTheBorrowersIsRefusedWithTheServersCode() {
        LoanSubmitFromServices.open("1104700712349", "Refund#1") { activity ->
            continueToRefund(activity)
            val contract = stub.state().contractById("CT-6700006")!!
            // Waits for the error dialog, keeps its text, then dismisses the dialog and the sheet.
            // This lets the next open start from the bare channel screen.
            val refusal = { sheet: () -> CancelChannelBottomSheet? ->
                assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription) != null })
                val text = AppDriver.shownDialog()!!.findViewById<TextView>(R.id.tvDescription).text.toString()
                AppDriver.shownDialog()!!.dismiss()
                sheet()?.dismiss()
                text
            }

            // A returned total of 18000.0 is above the 17,500.00 refund shown in the first test,
            // and the server answers with 409-LOS-0000061.
            contract.getAsJsonObject("refund").addProperty("returned", 18000.0)
            val returned = refusal(open(activity, R.id.btnChannelKTBAtm, "atm_dialog"))
            // The message doubles as the failure text, so a wrong code is shown in the test
            // output.
            assertTrue(returned, returned.endsWith("[Code : 409-LOS-0000061]"))

            // The returned total is first brought back below the refund, so that only the changed
            // cid can cause this refusal.
            contract.getAsJsonObject("refund").addProperty("returned", 500.0)
            contract.addProperty("cid", "1103700456783")
            val notTheirs = refusal(open(activity, R.id.btnChannelKTBAtm, "atm_dialog"))
            // A cid that differs from the signed-in borrower gives 403-LOS-0000021.
            assertTrue(notTheirs, notTheirs.endsWith("[Code : 403-LOS-0000021]"))
        }
    }
}
