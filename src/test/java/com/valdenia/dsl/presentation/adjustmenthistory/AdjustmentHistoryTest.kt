/*
 * A Robolectric test of AdjustmentHistoryActivity, against the StubServerRule server. It opens the
 * history with nothing recorded and expects the empty view. It then records one waiting request
 * through the adjustment use case that AdjustmentActivity's landing holds. Finally it relaunches
 * the history and expects that request as the first row, with its reason and status texts.
 */
package com.valdenia.dsl.presentation.adjustmenthistory

import android.app.Activity
import android.app.CreateAdjustmentRequest
import android.app.LoanAccountRequest
import android.app.UserAccount
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.adjustment.AdjustmentActivity
import com.valdenia.dsl.presentation.adjustment.AdjustmentLandingFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedInBorrower
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/**
 * The adjustment history of the signed-in borrower, opened as the services menu opens it
 * (actionToAdjustmentHistory: the activity, no extras), from what the stand-in recorded.
 */
@RunWith(AndroidJUnit4::class)
class AdjustmentHistoryTest {
    /**
     * Applied around each test, so the history starts empty.
     */
    @get:Rule val stub = StubServerRule()
    private lateinit var account: UserAccount

    @Before
    fun start() {
        account = SignedInBorrower.fromLauncher()
    }

    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * reified A lets the same helper launch either activity; check is noinline because it is
     * passed on to onActivity.
     */
    private inline fun <reified A : Activity> open(noinline check: (Activity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<A>(Intent(context, A::class.java)).use { scenario -> scenario.onActivity(check) }
    }

    @Test
    fun aRequestSentIsListedWithItsReasonAndStatus() {
        // None yet: the empty message.
        open<AdjustmentHistoryActivity> { activity ->
            assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentHistoryFragment)?.view?.findViewById<View>(R.id.empty)?.visibility == View.VISIBLE })
        }
        // A request sent as the confirm screen sends it (the adjustment's own use case).
        open<AdjustmentActivity> { activity ->
            assertTrue(AppDriver.settle { shown(activity) is AdjustmentLandingFragment })
            (shown(activity) as AdjustmentLandingFragment).viewModel.createAdjustmentUseCase.c(
                LoanAccountRequest(CreateAdjustmentRequest("LOW_SALARY", "WAIT_APPROVAL", null, 1200.0, ""), account.loanType, account.acctNo)
            ).blockingGet()
        }
        open<AdjustmentHistoryActivity> { activity ->
            assertTrue(AppDriver.settle { (shown(activity) as? AdjustmentHistoryFragment)?.binding?.d?.findViewHolderForAdapterPosition(0) != null })
            val row = (shown(activity) as AdjustmentHistoryFragment).binding.d.findViewHolderForAdapterPosition(0)!!.itemView
            // The LOW_SALARY reason and WAIT_APPROVAL status of the sent request must show as
            // these texts, and the empty view must be hidden once a row exists.
            assertEquals("รายได้ลดลง", row.findViewById<TextView>(R.id.tvReason).text.toString())
            assertEquals("รอการอนุมัติ", row.findViewById<TextView>(R.id.tvStatus).text.toString())
            assertEquals(View.GONE, shown(activity)!!.requireView().findViewById<View>(R.id.empty).visibility)
        }
    }
}
