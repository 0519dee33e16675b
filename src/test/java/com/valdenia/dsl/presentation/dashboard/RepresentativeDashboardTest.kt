/*
 * Drives the representative's home screen in the same way: sign in with SignedIn.home, then poll
 * until the nav host's current destination is a RepresentativeDashboardFragment with both list
 * cards or both retry cards visible, and only then read its binding. The first test checks the
 * shown name, the item counts of the contract and disbursement lists, and the extras of the
 * intents started by a row's button and by the view-all button. The second ends the session on the
 * server from the login activity before home loads, then checks that retry cards replace both
 * lists.
 */
package com.valdenia.dsl.presentation.dashboard

import android.view.View
import android.app.LogoutRequest
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valdenia.dsl.data.remote.DslAuthAPI
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.home.HomeActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** The representative's home: the contracts and disbursements waiting for the representative's signature. */
@RunWith(AndroidJUnit4::class)
class RepresentativeDashboardTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Returns null until the nav host and its current destination exist, so callers cast safely
     * and poll.
     */
    private fun shown(activity: HomeActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun theRepresentativesLogInShowsWhatWaitsForSignatureAndTheShortcutsOpenSigning() {
        SignedIn.home("3800100345678", "Rep@2024").use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    // The wait needs both lists visible. Reading the binding after only one had
                    // shown would let the other card's assertions run before it appears.
                    val f = shown(activity) as? RepresentativeDashboardFragment
                    f != null && f.binding.listDisbursement.root.visibility == View.VISIBLE &&
                        f.binding.listContract.root.visibility == View.VISIBLE
                })
                val binding = (shown(activity) as RepresentativeDashboardFragment).binding
                assertEquals("ผู้แทน โดยชอบธรรม", binding.tvName.text.toString())
                // The contract waiting for the representative, and the first 3 of the 4 waiting
                // disbursements, newest first, with the button to see them all.
                assertEquals(1, binding.listContract.recyclerView.adapter?.itemCount)
                val disbursements = binding.listDisbursement.recyclerView
                assertEquals(3, disbursements.adapter?.itemCount)
                assertEquals(View.VISIBLE, binding.listDisbursement.btnViewAllDisbursement.visibility)
                // findViewHolderForAdapterPosition returns null when the row isn't laid out. The
                // !! makes that fail here rather than at a later lookup.
                val first = disbursements.findViewHolderForAdapterPosition(0)!!.itemView
                assertEquals("6800004", first.findViewById<android.widget.TextView>(R.id.tvDisbursementNo).text.toString())
                first.findViewById<View>(R.id.btnDisbursement).performClick()
                // This intent is read at once without settle, so the row's click must start the
                // activity immediately. Reading it also pops it, so the later poll sees only the
                // view-all button's intent.
                val started = shadowOf(activity).nextStartedActivity
                assertEquals("com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementActivity", started.component?.className)
                // The id extra carries a DB- prefix that the shown number 6800004 lacks.
                assertEquals("DB-6800004", started.getStringExtra("disbursementId"))
                // The row passes the person type A along with the id.
                assertEquals("A", started.getStringExtra("personTypeCode"))
                // The view-all shortcut opens the sign-disbursement screens.
                binding.listDisbursement.btnViewAllDisbursement.performClick()
                var opened: android.content.Intent? = null
                // Unlike the row's click, this start is polled, so it may happen after the click
                // returns.
                assertTrue(AppDriver.settle { opened = shadowOf(activity).nextStartedActivity; opened != null })
                assertEquals(
                    "com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementActivity",
                    opened?.component?.className
                )
            }
        }
    }

    @Test
    fun aSessionTheServerNoLongerTakesShowsRetryOnBothCardsInsteadOfLists() {
        // The server ends the session (as a log-out elsewhere does) before the home screen loads.
        SignedIn.home("3800100345678", "Rep@2024") { login ->
            val session = ViewModelProvider(login)[MainViewModel::class.java]
            // Logging out with the session's status-message value before home opens ends the
            // session that the dashboard's list calls will use; blockingAwait waits for that to
            // finish.
            SignedIn.retrofit(login).create(DslAuthAPI::class.java)
                .logout(LogoutRequest(session.getSession().getStatusMessage()!!, "device")).blockingAwait()
        }.use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    val f = shown(activity) as? RepresentativeDashboardFragment
                    f != null && f.binding.retryContract.root.visibility == View.VISIBLE &&
                        f.binding.retryDisbursement.root.visibility == View.VISIBLE
                })
                val binding = (shown(activity) as RepresentativeDashboardFragment).binding
                // Both lists must be hidden, not just replaced visually, while the retry cards
                // show.
                assertEquals(View.GONE, binding.listContract.root.visibility)
                assertEquals(View.GONE, binding.listDisbursement.root.visibility)
            }
        }
    }
}
