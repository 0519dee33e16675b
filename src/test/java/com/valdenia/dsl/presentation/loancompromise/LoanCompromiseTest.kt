/*
 * Runs the borrower's loan-compromise registration from log-in to the server's record. logIn sets
 * the PIN, enables GPS with a simulated fix, allows location and captures the intent for
 * HomeActivity. registerFromDashboard launches that home, waits for the registration card, runs an
 * optional hook, taps the card's button and captures the intent for
 * RegistrationLoanCompromiseActivity. confirm types the phone number, ticks the legal box and
 * presses confirm. Before each test, start grants both location permissions and sets the
 * mock-location app op to errored for this app. The Config adds shadows for fused location and app
 * ops. The tests then read the stub's account record, or a refusal dialog.
 */
package com.valdenia.dsl.presentation.loancompromise

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.LaunchPreferences
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.dashboard.BorrowerDashboardFragment
import com.valdenia.dsl.presentation.home.HomeActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.PlatformAppOps
import com.valdenia.dsl.testing.PlatformFusedLocation
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import th.or.studentloan.app.R

/** The loan-compromise registration, opened from the borrower dashboard's registration card. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [PlatformFusedLocation::class, PlatformAppOps::class], instrumentedPackages = ["com.google.android.gms.location"])
class LoanCompromiseTest {
    @get:Rule val stub = StubServerRule()
    /**
     * The application context holds the permissions, app ops and location manager that start and
     * logIn set.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        LaunchPreferences(app).g(false)
        // Granted on the application's shadow before any screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // MODE_ERRORED for this uid and package, so the app ops check reports that this app may
        // not mock locations.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
    }

    /**
     * The screen shown is the nav host's primary navigation fragment; it is null when the host
     * fragment is absent.
     */
    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** The password log-in with the PIN set-up and a fix in the served area, to the home screen it opens. */
    private fun logIn(): Intent {
        // Set inside the lambda and read after the scenario has closed.
        var home: Intent? = null
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                LoginFlow.logInAndSetPin(activity, stub.server, "1101700203450", "Passw0rd!", "246813")
                val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // GPS is enabled and the fix is simulated before the allow button is pressed, so a
                // location already exists when the app asks for one.
                shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 13.75
                    longitude = 100.50
                    // Stamped with the current time, so the fix counts as recent.
                    time = System.currentTimeMillis()
                })
                activity.findViewById<TextView>(R.id.btnAllowLocation).performClick()
                // nextStartedActivity removes the intent it returns, so each try either keeps an
                // intent for HomeActivity or drops another started intent; 20_000 widens settle's
                // bound for the log-in chain.
                assertTrue(AppDriver.settle(20_000) {
                    home = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == HomeActivity::class.java.name }
                    home != null
                })
            }
        }
        // Cannot be null here, because settle only returned true once home was set.
        return home!!
    }

    /** The dashboard's register button on the loan-compromise card: the intent it starts. */
    private fun registerFromDashboard(beforeTap: () -> Unit = {}): Intent {
        var started: Intent? = null
        // The home is launched in a scenario of its own from the intent that logIn captured.
        ActivityScenario.launch<HomeActivity>(logIn()).use { scenario ->
            scenario.onActivity { activity ->
                val card = { (shown(activity) as? BorrowerDashboardFragment)?.binding?.k }
                // card is a lambda, so each try looks up the dashboard fragment's binding again;
                // it is null while another fragment is shown, and both views must be VISIBLE
                // before the hook runs.
                assertTrue(AppDriver.settle(20_000) { card()?.root?.visibility == View.VISIBLE && card()?.b?.visibility == View.VISIBLE })
                // beforeTap runs after the card shows but before the tap, so the server state can
                // change between the two; the refusal test uses this.
                beforeTap()
                assertTrue(card()!!.b.performClick())
                // also keeps the first intent started after the tap; its target is checked once
                // the scenario has closed.
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
            }
        }
        assertEquals(RegistrationLoanCompromiseActivity::class.java.name, started!!.component?.className)
        return started!!
    }

    /** Types the contact number, ticks the confirmation and presses confirm. */
    private fun confirm(activity: Activity, phone: String) {
        assertTrue(AppDriver.settle { shown(activity) is RegistrationLoanCompromiseConfirmFragment })
        val screen = shown(activity) as RegistrationLoanCompromiseConfirmFragment
        screen.binding.moreInfo.edtMobileNo.editText.setText(phone)
        screen.binding.confirm.layoutCheckBoxLegal.performClick()
        // Confirm must be on once the phone number is typed and the legal box ticked.
        assertTrue(screen.binding.buttonConfirm.isEnabled)
        screen.binding.buttonConfirm.performClick()
    }

    @Test
    fun theDashboardCardRegistersTheOverdueAccountAndTheStandInRecordsIt() {
        ActivityScenario.launch<RegistrationLoanCompromiseActivity>(registerFromDashboard()).use { scenario ->
            scenario.onActivity { activity ->
                confirm(activity, "0891234567")
                assertTrue(AppDriver.settle { shown(activity) is RegistrationLoanCompromiseCompleteFragment })
                // accountByNo reads the account from the stub's state after the confirm's request.
                val account = stub.state().accountByNo("1000012345")
                // The status and phone that the registration wrote are read back as strings.
                assertEquals("W", account.get("compromiseStatus").asString)
                assertEquals("0891234567", account.get("compromisePhone").asString)
            }
        }
    }

    @Test
    fun anAccountNoLongerOverdueIsRefusedWithTheServersMessage() {
        // Paid up after the card showed: its instalments are settled, so nothing is overdue.
        val intent = registerFromDashboard {
            // Each instalment's paid principal and interest are set to its full amounts, for
            // example principal 1,800 and interest 300 become paid 1,800 and 300, so nothing is
            // left owing.
            stub.state().accountByNo("1000012345").getAsJsonArray("instalments").forEach {
                val i = it.asJsonObject
                i.addProperty("paidPrincipal", i.get("principal").asDouble)
                i.addProperty("paidInterest", i.get("interest").asDouble)
            }
        }
        ActivityScenario.launch<RegistrationLoanCompromiseActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                confirm(activity, "0891234567")
                // The refusal comes as a dialog, and its description must hold the server's code.
                assertTrue(AppDriver.settle { AppDriver.shownDialog() != null })
                val text = AppDriver.shownDialog()!!.findViewById<TextView>(R.id.tvDescription).text.toString()
                assertTrue(text, text.contains("400-DMS-0000303"))
                // get gives null for a missing property and JsonNull for a cleared one, and either
                // means no registration was kept.
                assertTrue(stub.state().accountByNo("1000012345").get("compromiseStatus").let { it == null || it.isJsonNull })
                // The confirm step stays on screen after the refusal.
                assertTrue(shown(activity) is RegistrationLoanCompromiseConfirmFragment)
            }
        }
    }
}
