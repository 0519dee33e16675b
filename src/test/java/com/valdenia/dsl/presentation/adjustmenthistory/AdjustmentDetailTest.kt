/*
 * Robolectric tests that open a request's detail from AdjustmentHistoryActivity and cancel it,
 * against the StubServerRule server. sendRequest first records a waiting request by calling the
 * adjustment use case directly. openDetail then taps the newest history row, and cancelWithPin
 * goes through the cancel link, the alert's OK and the verify_dialog PIN sheet. Tests relaunch
 * activities to check the outcome as the server recorded it. They cover a successful cancel, a
 * request cancelled elsewhere first, and a PIN locked after repeated wrong entries.
 */
package com.valdenia.dsl.presentation.adjustmenthistory

import android.app.Activity
import android.app.AdjustmentParams
import android.app.CreateAdjustmentRequest
import android.app.LoanAccountRequest
import android.app.UserAccount
import android.app.VerifyDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.adjustment.AdjustmentActivity
import com.valdenia.dsl.presentation.adjustment.AdjustmentDetailFragment
import com.valdenia.dsl.presentation.adjustment.AdjustmentLandingFragment
import com.valdenia.dsl.presentation.pin.PinMaxAttemptFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedInBorrower
import com.valdenia.dsl.testing.SignedInProfile
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/**
 * A request's detail opened from the adjustment history (nextToAdjustmentDetail), and cancelling it
 * while it waits: the cancel link, the confirm alert, the PIN sheet, then the stand-in's answer.
 */
@RunWith(AndroidJUnit4::class)
class AdjustmentDetailTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var account: UserAccount

    @Before
    fun start() {
        account = SignedInBorrower.fromLauncher()
    }

    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * reified A lets one helper launch any activity class; check is noinline because it is passed
     * on to onActivity.
     */
    private inline fun <reified A : Activity> open(noinline check: (Activity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<A>(Intent(context, A::class.java)).use { scenario -> scenario.onActivity(check) }
    }

    private fun View.tap() = assertTrue(performClick())

    /** Sends a request as the confirm screen does (the adjustment's own use case). */
    private fun sendRequest() = open<AdjustmentActivity> { activity ->
        assertTrue(AppDriver.settle { shown(activity) is AdjustmentLandingFragment })
        (shown(activity) as AdjustmentLandingFragment).viewModel.createAdjustmentUseCase.c(
            LoanAccountRequest(CreateAdjustmentRequest("LOW_SALARY", "WAIT_APPROVAL", null, 1200.0, ""), account.loanType, account.acctNo)
        ).blockingGet()
    }

    /** Opens the newest request of the history and waits for its detail. */
    private fun openDetail(activity: Activity): AdjustmentDetailFragment {
        SignedInProfile.keep(activity)
        // Row 0 is taken as the newest request, the one sendRequest just recorded.
        assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentHistoryFragment)?.binding?.d?.findViewHolderForAdapterPosition(0) != null })
        (shown(activity) as AdjustmentHistoryFragment).binding.d.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        // The visible cancel link is what shows the detail has loaded a request that can still be
        // cancelled.
        assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentDetailFragment)?.view?.findViewById<View>(R.id.tvCancelRequest)?.visibility == View.VISIBLE })
        return shown(activity) as AdjustmentDetailFragment
    }

    /** The cancel link, OK on the alert, then the PIN on the sheet. */
    private fun cancelWithPin(detail: AdjustmentDetailFragment, pin: String = "123456") {
        detail.binding.tvCancelRequest.tap()
        // The alert's OK must be pressed before the PIN sheet appears under the tag verify_dialog.
        assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<View>(R.id.buttonOk) != null })
        AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).tap()
        assertTrue(AppDriver.settle { detail.childFragmentManager.findFragmentByTag("verify_dialog")?.view != null })
        (detail.childFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog).pinView.setText(pin)
    }

    @Test
    fun aWaitingRequestIsCancelledFromItsDetailWithThePin() {
        sendRequest()
        open<AdjustmentHistoryActivity> { activity ->
            val detail = openDetail(activity)
            with(detail.binding.layoutDetail) {
                assertEquals("รอการอนุมัติ", tvStatus.text.toString())
                assertEquals("1,200.00", tvAmountRequest.text.toString())
                // Amount and payment values come from the server's record of the 1,200 request,
                // formatted with two decimals.
                assertEquals("300.00", tvAdjustmentPayment.text.toString())
            }
            cancelWithPin(detail)
            // Cancelled at the stand-in: the screen goes back to the history.
            assertTrue(AppDriver.settle { shown(activity) is AdjustmentHistoryFragment })
        }
        // A second launch reads the history again, so the row shows the status the server now
        // holds.
        open<AdjustmentHistoryActivity> { activity ->
            assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentHistoryFragment)?.binding?.d?.findViewHolderForAdapterPosition(0) != null })
            val row = (shown(activity) as AdjustmentHistoryFragment).binding.d.findViewHolderForAdapterPosition(0)!!.itemView
            // The status text expected for a cancelled request.
            assertEquals("ยกเลิก", row.findViewById<TextView>(R.id.tvStatus).text.toString())
        }
        // Nothing waits any more: the landing offers a new request.
        open<AdjustmentActivity> { activity ->
            assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentLandingFragment)?.binding?.cardViewAdjustment?.visibility == View.VISIBLE })
        }
    }

    @Test
    fun aRequestNoLongerWaitingIsNotCancelledAndTheCodeShows() {
        sendRequest()
        open<AdjustmentHistoryActivity> { activity ->
            val detail = openDetail(activity)
            // Cancelled meanwhile elsewhere (the same call the app sends).
            val requestNo = detail.activityViewModel.message.value!!
            // Deleting through the detail's own use case first means the UI's cancel then meets a
            // request that no longer waits.
            detail.viewModel.deleteAdjustmentUseCase.execute(AdjustmentParams(account.loanType, account.acctNo, requestNo)).blockingAwait()
            cancelWithPin(detail)
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.contains("400-DMS-0000109") == true })
            // After the refusal the detail stays open rather than returning to the history.
            assertTrue(shown(activity) is AdjustmentDetailFragment)
        }
    }

    @Test
    fun aPinLockedOnTheSheetOpensTheLockScreenAndItsButtonLeadsToForgotPin() {
        sendRequest()
        open<AdjustmentHistoryActivity> { activity ->
            val detail = openDetail(activity)
            // The first of five wrong PINs, typed through the same path as a normal cancel.
            cancelWithPin(detail, "000000")
            val sheet = detail.childFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog
            // Four more wrong PINs on the sheet: the stand-in locks the PIN at the fifth.
            repeat(4) {
                // Each wrong PIN clears the field, so waiting for it to be empty keeps each entry
                // a separate attempt.
                assertTrue(AppDriver.settle { sheet.pinView.text.isNullOrEmpty() })
                sheet.pinView.setText("000000")
            }
            // After the fifth wrong PIN the lock screen replaces the detail.
            assertTrue(AppDriver.settle { shown(activity) is PinMaxAttemptFragment })
            shown(activity)!!.requireView().findViewById<View>(R.id.btnForgotPin).tap()
            // Robolectric records the intent the button starts; it must target LoginActivity with
            // actionTo set to toForgotPin.
            val next = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            assertEquals(com.valdenia.dsl.presentation.login.LoginActivity::class.java.name, next.component!!.className)
            assertEquals("toForgotPin", next.getStringExtra("actionTo"))
        }
    }
}
