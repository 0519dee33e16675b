/*
 * Drives the general user's home screen through HomeActivity under Robolectric. Each test signs in
 * with SignedIn.home, then polls with AppDriver.settle until the nav host's current destination is
 * a GeneralDashboardFragment with the expected card visible, and only then reads its binding. One
 * test checks the progress card's texts and the intent its continue button starts. The other ends
 * the session on the server during sign-in, then checks that the retry card shows while the
 * progress, active and inactive cards are gone.
 */
package com.valdenia.dsl.presentation.dashboard

import android.app.LogoutRequest
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.data.remote.DslAuthAPI
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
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

/** The general user's home: the loan application's status card. */
@RunWith(AndroidJUnit4::class)
class GeneralDashboardTest {
    @get:Rule val stub = StubServerRule()

    /**
     * The screen on display is the nav host's child manager's primary navigation fragment. The
     * result is null while the host or its destination doesn't exist yet, which is why callers
     * cast safely and poll.
     */
    private fun shown(activity: HomeActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun aGeneralUsersHomeShowsTheApplicationsStatusAndContinueOpensItsStep() {
        // use closes the returned scenario when the block ends, including when an assertion
        // throws, so no activity outlives the test.
        SignedIn.home("1509900456789", "NewUser#1").use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    // Until the dashboard is the shown destination, the safe cast yields null and
                    // the condition stays false, so settle keeps trying within the limit passed as
                    // 20_000.
                    val f = shown(activity) as? GeneralDashboardFragment
                    f != null && f.binding.progress.rootView.visibility == View.VISIBLE
                })
                val progress = (shown(activity) as GeneralDashboardFragment).binding.progress
                // The newest contract waits for the representative: its status from master data,
                // no number before the contract is complete, and the button to follow the signing.
                assertEquals("รอผู้แทนโดยชอบธรรมลงนาม", progress.tvStatus.text.toString())
                assertEquals(View.GONE, progress.tvNo.visibility)
                assertEquals(activity.getString(R.string.loan_sign_contract_status), progress.btnContinue.text.toString())
                // The click should lead to an activity start. nextStartedActivity pops the next
                // started intent, so the loop stores it in opened before the null check.
                progress.btnContinue.performClick()
                var opened: Intent? = null
                assertTrue(AppDriver.settle { opened = shadowOf(activity).nextStartedActivity; opened != null })
                assertEquals("com.valdenia.dsl.presentation.loansubmit.LoanSubmitActivity", opened?.component?.className)
                // The default of -1 makes a missing nextTo extra fail the comparison with the
                // resource id.
                assertEquals(R.id.nextToLoanContractStatus, opened?.getIntExtra("nextTo", -1))
            }
        }
    }

    @Test
    fun aSessionTheServerNoLongerTakesShowsRetryInsteadOfTheStatus() {
        // The lambda given to home runs against the login activity before the home screen loads.
        // It logs out with the value from the session's getStatusMessage, so the dashboard's own
        // calls meet an ended session. The !! throws if that value is null.
        SignedIn.home("1509900456789", "NewUser#1") { login ->
            val session = ViewModelProvider(login)[MainViewModel::class.java]
            // blockingAwait blocks until the logout Completable finishes, so the session is over
            // before the lambda returns.
            SignedIn.retrofit(login).create(DslAuthAPI::class.java)
                .logout(LogoutRequest(session.getSession().getStatusMessage()!!, "device")).blockingAwait()
        }.use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    val f = shown(activity) as? GeneralDashboardFragment
                    f != null && f.binding.retry.root.visibility == View.VISIBLE
                })
                val binding = (shown(activity) as GeneralDashboardFragment).binding
                // All three content cards must be gone, not just the progress card, while the
                // retry card shows.
                assertEquals(View.GONE, binding.progress.rootView.visibility)
                assertEquals(View.GONE, binding.active.rootView.visibility)
                assertEquals(View.GONE, binding.inactive.rootView.visibility)
            }
        }
    }
}
