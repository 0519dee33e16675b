/*
 * Covers the view-all list of the user's disbursements, reached from the representative dashboard.
 * The first test captures the intent started by the view-all button and launches it. It then
 * checks that four rows carry the status DSB_WAIT_E_SIGN_A, and that the sign button on one of
 * them opens step 1 with that row's id. The second test builds the intent by hand with a nextTo
 * extra and checks the empty state for a borrower who has no disbursements on the stub server.
 */
package com.valdenia.dsl.presentation.loansigndisbursement

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.dashboard.RepresentativeDashboardFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** The representative dashboard's view-all: the paged list of the user's disbursements. */
@RunWith(AndroidJUnit4::class)
class SignDisbursementAllTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theRepresentativeSeesTheWaitingDisbursementsAndARowOpensStep1() {
        var started: Intent? = null
        SignedIn.home("3800100345678", "Rep@2024").use { scenario ->
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
                // The view-all button belongs to RepresentativeDashboardFragment, so the dashboard
                // must be the primary fragment before the button is tapped.
                assertTrue(AppDriver.settle(20_000) {
                    host.childFragmentManager.primaryNavigationFragment is RepresentativeDashboardFragment
                })
                activity.findViewById<View>(R.id.btnViewAllDisbursement).performClick()
                // The intent is captured inside the wait, because nextStartedActivity also removes
                // it from the queue.
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
            }
        }
        ActivityScenario.launch<LoanSignDisbursementActivity>(started!!).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is LoanSignDisbursementAllFragment })
                val fragment = LoginFlow.shown(activity) as LoanSignDisbursementAllFragment
                // The list fills only after the server answers, so the test waits for a non-empty
                // currentList before reading it.
                assertTrue(AppDriver.settle(20_000) { (fragment.adapter.currentList?.size ?: 0) > 0 })
                val items = fragment.adapter.currentList!!
                // indexOfFirst gives -1 when no row has the status; the count check on the next
                // line then fails before the index is used.
                val waiting = items.indexOfFirst { it.disburseStatusCode == "DSB_WAIT_E_SIGN_A" }
                assertEquals(4, items.count { it.disburseStatusCode == "DSB_WAIT_E_SIGN_A" })
                val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
                // findViewHolderForAdapterPosition only returns holders that are laid out, so the
                // row is scrolled into view and the wait repeats until its holder exists.
                list.scrollToPosition(waiting)
                assertTrue(AppDriver.settle { list.findViewHolderForAdapterPosition(waiting) != null })
                list.findViewHolderForAdapterPosition(waiting)!!.itemView.findViewById<View>(R.id.btnSign).performClick()
                // Step 1 counts as ready once its view model holds the detail value.
                assertTrue(AppDriver.settle(20_000) {
                    (LoginFlow.shown(activity) as? LoanSignDisbursementStep1Fragment)?.signDisbursementViewModel?.detailValue?.value != null
                })
                // Step 1 must work on the disbursementId of the row whose sign button was pressed.
                assertEquals(items[waiting]!!.disbursementId,
                    (LoginFlow.shown(activity) as LoanSignDisbursementStep1Fragment).signDisbursementViewModel.idValue.value)
            }
        }
    }

    @Test
    fun aUserWithNoDisbursementsSeesTheEmptyViewAndNoLoading() {
        // The borrower is party to none of the stand-in's disbursements.
        SignedIn.home("1101700203450", "Passw0rd!").use { }
        // Only the sign-in is needed, so the home screen is closed unused and this activity is
        // started directly.
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanSignDisbursementActivity::class.java)
            .putExtra("nextTo", R.id.nextToLoanSignDisbursementAll)
        ActivityScenario.launch<LoanSignDisbursementActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is LoanSignDisbursementAllFragment })
                val fragment = LoginFlow.shown(activity) as LoanSignDisbursementAllFragment
                // Empty view shown, loading hidden and zero items together show the request
                // finished with no rows, not that it is still loading.
                assertTrue(AppDriver.settle(20_000) { fragment.binding.empty.visibility == View.VISIBLE })
                assertEquals(View.GONE, fragment.binding.loading.visibility)
                assertEquals(0, fragment.adapter.itemCount)
            }
        }
    }
}
