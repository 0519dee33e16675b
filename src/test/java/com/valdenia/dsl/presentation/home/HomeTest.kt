/*
 * Checks a guarantor's signed-in home: the dashboard's account and contract cards, the tabs to
 * services and settings, a contract's signing shortcut, a session the server has ended, and
 * log-out. Each test starts from `SignedIn.home`, which signs in and yields the home activity's
 * scenario. One test passes a callback that runs on the login activity before home loads. `shown`
 * reads the nav host's primary navigation fragment, so each assertion is made on the destination
 * currently on screen. `dashboard` waits until both cards have data before a test reads them.
 */
package com.valdenia.dsl.presentation.home

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.app.LogoutRequest
import androidx.lifecycle.ViewModelProvider
import com.valdenia.dsl.data.remote.DslAuthAPI
import com.valdenia.dsl.data.remote.DslDmsAccountAPI
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import com.valdenia.dsl.presentation.dashboard.GuarantorDashboardFragment
import com.valdenia.dsl.presentation.login.LoginActivity
import com.valdenia.dsl.presentation.service.ServiceFragment
import com.valdenia.dsl.presentation.setting.SettingFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import retrofit2.HttpException
import th.or.studentloan.app.R

/** The signed-in home screen of a guarantor: the dashboard, the tabs, a shortcut and log-out. */
@RunWith(AndroidJUnit4::class)
class HomeTest {
    /**
     * The rule is applied around every test; the session and log-out tests check the effect on
     * this server through direct API calls.
     */
    @get:Rule val stub = StubServerRule()

    /**
     * The nav host's primary navigation fragment is the current destination; the result is null
     * until the nav host is attached.
     */
    private fun shown(activity: HomeActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    /** The guarantor's dashboard once its accounts and contracts have come. */
    private fun dashboard(activity: HomeActivity): GuarantorDashboardFragment {
        // Both the account adapter and a non-empty contract list are required, because the two
        // cards load separately; up to 20 000 ms is allowed for the first load after sign-in.
        assertTrue(AppDriver.settle(20_000) {
            val f = shown(activity) as? GuarantorDashboardFragment
            // `f.binding` on the next line is reached only when this part is true, which already
            // implies that `f` is non-null and has a view.
            f?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter != null &&
                (f.binding.listContract.recyclerView.adapter?.itemCount ?: 0) > 0
        })
        return shown(activity) as GuarantorDashboardFragment
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDashboardShowsTheGuaranteedAccountAndTheTabsOpenServicesAndSettings() {
        SignedIn.home("3100600123450", "Guar@1234").use { scenario ->
            scenario.onActivity { activity ->
                val binding = dashboard(activity).binding
                // The count caption reports the number of guaranteed accounts, which is one for
                // this guarantor.
                assertEquals("1 บัญชี", binding.layoutAccount.countText.text.toString())
                // The guaranteed account is in arrears: its group row has a caption of its own.
                assertEquals("ค้างชำระ", binding.layoutAccountOverDue.titleText.text.toString())
                assertEquals(1, binding.listAccount.recyclerView.adapter?.itemCount)
                tap(activity, R.id.serviceFragment)
                assertTrue(AppDriver.settle { shown(activity) is ServiceFragment })
                // A guarantor's services: signing, not payment or requests.
                assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutMenuPayment).visibility)
                assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutMenuRequest).visibility)
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutMenuSignContract).visibility)
                tap(activity, R.id.settingFragment)
                assertTrue(AppDriver.settle { shown(activity) is SettingFragment })
                val role = activity.findViewById<TextView>(R.id.tvRole)
                assertEquals("ผู้ค้ำประกัน", role.text.toString())
                // The role's value stands after its caption, not over it.
                val caption = activity.findViewById<TextView>(R.id.tvRoleLabel)
                // Widths stay zero until a layout pass has run, so edges are compared only once
                // both views have been laid out.
                assertTrue(AppDriver.settle { caption.width > 0 && role.width > 0 })
                // On failure the message gives the caption's right edge and the role's left edge.
                assertTrue("${caption.right} > ${role.left}", role.left >= caption.right)
                tap(activity, R.id.homeFragment)
                // Going back to the home tab shows the dashboard again.
                assertTrue(AppDriver.settle { shown(activity) is GuarantorDashboardFragment })
            }
        }
    }

    @Test
    fun aContractWaitingForTheGuarantorOpensSigningWithItsId() {
        SignedIn.home("3100600123450", "Guar@1234").use { scenario ->
            scenario.onActivity { activity ->
                val contracts = dashboard(activity).binding.listContract.recyclerView
                // Only the contract that waits for the guarantor's signature is listed.
                assertEquals(1, contracts.adapter?.itemCount)
                // The signing button starts the activity at once, so the started intent is read
                // right after the click with no settle.
                contracts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnContract).performClick()
                val started = shadowOf(activity).nextStartedActivity
                // The target is checked by its class name as a string, so the signing activity's
                // class is not referenced here.
                assertEquals("com.valdenia.dsl.presentation.loansigncontract.LoanSignContractActivity", started.component?.className)
                // The extras carry the contract's id and the guarantor's person type code.
                assertEquals("CT-6700001", started.getStringExtra("contractId"))
                assertEquals("G", started.getStringExtra("personTypeCode"))
            }
        }
    }

    @Test
    fun aSessionTheServerNoLongerTakesShowsRetryOnBothCardsInsteadOfData() {
        // The server ends the session (as a log-out elsewhere does) before the home screen loads.
        SignedIn.home("3100600123450", "Guar@1234") { login ->
            val session = ViewModelProvider(login)[MainViewModel::class.java]
            // The log-out is sent with the token held in `MainViewModel`'s session.
            // `blockingAwait` returns only after the server has answered, so the session has ended
            // before home loads.
            SignedIn.retrofit(login).create(DslAuthAPI::class.java)
                .logout(LogoutRequest(session.getSession().getStatusMessage()!!, "device")).blockingAwait()
        }.use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    val f = shown(activity) as? GuarantorDashboardFragment
                    f != null && f.binding.retryAccount.root.visibility == View.VISIBLE &&
                        f.binding.retryContract.root.visibility == View.VISIBLE
                })
                val binding = (shown(activity) as GuarantorDashboardFragment).binding
                // While the retry views show, both data lists are hidden.
                assertEquals(View.GONE, binding.listAccount.root.visibility)
                assertEquals(View.GONE, binding.listContract.root.visibility)
            }
        }
    }

    @Test
    fun loggingOutAfterConfirmingEndsTheSessionOnTheServerAndReturnsToLogin() {
        SignedIn.home("3100600123450", "Guar@1234").use { scenario ->
            scenario.onActivity { activity ->
                dashboard(activity)
                tap(activity, R.id.settingFragment)
                assertTrue(AppDriver.settle { shown(activity) is SettingFragment })
                // Log-out first asks for confirmation in a dialog, and its OK button confirms.
                tap(activity, R.id.layoutLogout)
                assertTrue(AppDriver.settle { AppDriver.shownDialog() != null })
                AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
                var started: android.content.Intent? = null
                // The intent is stored inside the predicate, since `nextStartedActivity` takes it
                // off the shadow.
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
                assertEquals(LoginActivity::class.java.name, started?.component?.className)
                // The server no longer takes the session's token.
                val accounts = SignedIn.retrofit(activity).create(DslDmsAccountAPI::class.java)
                // `runCatching` keeps the blocking call's failure. If the call had succeeded,
                // `refused` is null and the cast below fails the test.
                val refused = runCatching { accounts.listGuarantorAccount().blockingGet() }.exceptionOrNull()
                assertEquals(401, (refused as HttpException).code())
            }
        }
    }
}
