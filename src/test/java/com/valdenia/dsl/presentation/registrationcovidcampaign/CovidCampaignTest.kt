/*
 * Drives the borrower dashboard's relief campaign card from a full password log-in through
 * registration and the registration's detail, with all server-side state kept in the stub server.
 * start grants location permissions, sets the mock-location app op to errored and marks the
 * instalment with order 3 of account 1000012345 paid, so one instalment stays in arrears. logIn
 * does the log-in and PIN set-up, feeds a GPS fix and returns the HomeActivity intent that log-in
 * starts. fromCampaignCard launches HomeActivity from that intent, waits for the card's chosen
 * button and returns the intent that tapping it starts, and registerFromTheCard launches that
 * intent and walks the terms and confirm steps. These helpers build on one another, so a failure
 * in logIn shows up in every test.
 */
package com.valdenia.dsl.presentation.registrationcovidcampaign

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
import com.valdenia.dsl.presentation.registrationcovidcampaigndetail.RegistrationCovidCampaignConfirmDetailFragment
import com.valdenia.dsl.presentation.registrationcovidcampaigndetail.RegistrationCovidCampaignDetailActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.PlatformAppOps
import com.valdenia.dsl.testing.PlatformFusedLocation
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import th.or.studentloan.app.R

/**
 * The relief (restructuring) campaign card of the borrower dashboard: shown to an account with one
 * instalment in arrears (two or more get the loan-compromise card), it opens the registration, and
 * once registered the registration's detail.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [PlatformFusedLocation::class, PlatformAppOps::class], instrumentedPackages = ["com.google.android.gms.location"])
class CovidCampaignTest {
    @get:Rule val stub = StubServerRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        LaunchPreferences(app).g(false)
        // The location step in logIn needs both permissions, and granting them here avoids a
        // runtime prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The mock-location app op is set to MODE_ERRORED for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        // The older of the borrower's two instalments in arrears is paid: one is left in arrears.
        val first = stub.state().accountByNo("1000012345").getAsJsonArray("instalments")
            .first { it.asJsonObject.get("order").asInt == 3 }.asJsonObject
        // Paid principal and interest are set equal to the amounts due, which settles that
        // instalment.
        first.addProperty("paidPrincipal", first.get("principal").asDouble)
        first.addProperty("paidInterest", first.get("interest").asDouble)
    }

    /**
     * The nav host's current destination, or null before the graph has started.
     */
    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** The password log-in with the PIN set-up and a fix in the served area, to the home screen it opens. */
    private fun logIn(): Intent {
        var home: Intent? = null
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                LoginFlow.logInAndSetPin(activity, stub.server, "1101700203450", "Passw0rd!", "246813")
                val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // The GPS provider is enabled before the fix is simulated so the fix is available
                // from that provider.
                shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 13.75
                    longitude = 100.50
                    // The fix is stamped with the current time so it is recent when the app reads
                    // it.
                    time = System.currentTimeMillis()
                })
                activity.findViewById<TextView>(R.id.btnAllowLocation).performClick()
                assertTrue(AppDriver.settle(20_000) {
                    // Only an intent for HomeActivity is kept; any other started intent read while
                    // polling is consumed and dropped.
                    home = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == HomeActivity::class.java.name }
                    home != null
                })
            }
        }
        // The HomeActivity intent is returned so callers relaunch home in a scenario of their own.
        return home!!
    }

    /**
     * Once the dashboard's campaign card shows [button] (b: register, c: the registration's
     * detail), taps it: the intent it starts.
     */
    private fun fromCampaignCard(button: (android.app.DashboardRegisCovidBinding) -> View): Intent {
        var started: Intent? = null
        ActivityScenario.launch<HomeActivity>(logIn()).use { scenario ->
            scenario.onActivity { activity ->
                val dashboard = { shown(activity) as? BorrowerDashboardFragment }
                // Both lambdas read the dashboard again on each poll because the fragment and its
                // binding may not exist yet.
                val card = { dashboard()?.binding?.j }
                assertTrue(AppDriver.settle(20_000) {
                    // The wait needs the card and the chosen button to be visible and the button
                    // to have a click listener, so the tap is not made before the listener is
                    // attached.
                    card()?.root?.visibility == View.VISIBLE && card()?.let(button)?.run { visibility == View.VISIBLE && hasOnClickListeners() } == true
                })
                // While the card shows, binding.k's root must be GONE.
                assertEquals(View.GONE, dashboard()!!.binding.k.root.visibility)
                // performClick returns true only when a click listener handled it.
                assertTrue(button(card()!!).performClick())
                // The started intent is taken from Robolectric's record of started activities.
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
            }
        }
        return started!!
    }

    /**
     * From the dashboard's register button to the confirm step: the terms' tick enables next (and
     * unticking disables it again), next opens the confirm step showing the borrower; [onConfirm]
     * goes on from there after the number and the legal tick are given.
     */
    private fun registerFromTheCard(phone: String, onConfirm: (Activity) -> Unit) {
        // Button b of the card must start the registration activity.
        val started = fromCampaignCard { it.b }
        assertEquals(RegistrationCovidCampaignActivity::class.java.name, started.component?.className)
        ActivityScenario.launch<RegistrationCovidCampaignActivity>(started).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { shown(activity) is RegistrationCovidCampaignFragment })
                val root = shown(activity)!!.requireView()
                val next = root.findViewById<View>(R.id.buttonNext)
                // Next starts disabled until the terms are ticked.
                assertFalse(next.isEnabled)
                assertEquals(View.VISIBLE, activity.binding.layoutStep.visibility)
                // Tapping three times turns the tick on, off and on again, checking both
                // directions and leaving it ticked before next.
                root.findViewById<View>(R.id.layoutCheckBoxLegal).performClick()
                assertTrue(next.isEnabled)
                root.findViewById<View>(R.id.layoutCheckBoxLegal).performClick()
                assertFalse(next.isEnabled)
                root.findViewById<View>(R.id.layoutCheckBoxLegal).performClick()
                next.performClick()
                // The confirm step is reached once its fragment has a view.
                assertTrue(AppDriver.settle { (shown(activity) as? RegistrationCovidCampaignConfirmFragment)?.view != null })
                val confirm = shown(activity)!!.requireView()
                assertTrue(confirm.findViewById<TextView>(R.id.tvFullName).text.contains("สมชาย ใจดี"))
                confirm.findViewById<com.valdenia.dsl.core.platform.widget.DslEditText>(R.id.edtMobileNo).editText.setText(phone)
                // With the number typed but no legal tick, confirm stays disabled.
                assertFalse(confirm.findViewById<View>(R.id.buttonConfirm).isEnabled)
                confirm.findViewById<View>(R.id.layoutCheckBoxLegal).performClick()
                // Only a well-formed mobile number enables confirm.
                assertEquals(phone.length == 10, confirm.findViewById<View>(R.id.buttonConfirm).isEnabled)
                // performClick runs the listener even when the button is disabled, so with "12345"
                // the test goes on to expect the server's refusal.
                assertTrue(confirm.findViewById<View>(R.id.buttonConfirm).performClick())
                onConfirm(activity)
            }
        }
    }

    @Test
    fun theCardOpensTheRegistrationWhichTheStandInRecords() {
        registerFromTheCard("0891234567") { activity ->
            assertTrue(AppDriver.settle { (shown(activity) as? RegistrationCovidCampaignCompleteFragment)?.view != null })
            shown(activity)!!.requireView().findViewById<View>(R.id.buttonBackToMainPage).performClick()
            // Back to the main page must finish the registration activity.
            assertTrue(AppDriver.settle { activity.isFinishing })
        }
        val account = stub.state().accountByNo("1000012345")
        // The server records a registration as status "W" with the phone number given.
        assertEquals("W", account.get("tdrStatus").asString)
        assertEquals("0891234567", account.get("tdrPhone").asString)
    }

    @Test
    fun aNumberTheStandInRefusesShowsItsCodeAndOkClosesTheRegistration() {
        registerFromTheCard("12345") { activity ->
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.contains("400-DMS-0000301") == true })
            AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
            assertTrue(AppDriver.settle { activity.isFinishing })
        }
        // The status must be missing (get gives null, so the elvis yields true) or JSON null:
        // nothing is recorded for a refused number.
        assertTrue(stub.state().accountByNo("1000012345").get("tdrStatus")?.isJsonNull ?: true)
    }

    @Test
    fun aRegistrationTheFundTookIntoItsWebApplicationOpensIt() {
        // The fund has taken the registration (S) into its restructuring web application.
        stub.state().accountByNo("1000012345").apply {
            // With status "S" and the flag "Y", button c of the card must open the restructuring
            // web view activity.
            addProperty("tdrStatus", "S")
            addProperty("tdrAutoFlag", "Y")
        }
        assertEquals(DebtRestructuringWebviewActivity::class.java.name, fromCampaignCard { it.c }.component?.className)
    }

    @Test
    fun aRecordedRegistrationShowsItsStatusAndMaskedNumberInTheDetail() {
        // The stand-in holds the account's registration, waiting for the fund's check.
        stub.state().accountByNo("1000012345").apply {
            addProperty("tdrStatus", "W")
            addProperty("tdrPhone", "0891234567")
        }
        // With status "W", button c of the card opens the registration detail instead.
        val started = fromCampaignCard { it.c }
        assertEquals(RegistrationCovidCampaignDetailActivity::class.java.name, started.component?.className)
        ActivityScenario.launch<RegistrationCovidCampaignDetailActivity>(started).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { shown(activity)?.view != null })
                val screen = shown(activity) as RegistrationCovidCampaignConfirmDetailFragment
                val text = { id: Int -> screen.requireView().findViewById<TextView>(id).text.toString() }
                assertEquals("ลงทะเบียนปรับโครงสร้างหนี้แล้ว รอตรวจสอบ", text(R.id.tvStatusValue))
                // The stored "0891234567" is shown as "089-123-XXXX": the first six digits grouped
                // three and three, and the last four hidden.
                assertEquals("089-123-XXXX", text(R.id.tvTdrContactPhoneNo))
                assertTrue(text(R.id.name), text(R.id.name).contains("สมชาย ใจดี"))
                // Confirm leaves the detail, the last screen of its graph.
                screen.requireView().findViewById<View>(R.id.buttonConfirm).performClick()
                // Confirm on the detail must finish the detail activity.
                assertTrue(AppDriver.settle { activity.isFinishing })
            }
        }
    }
}
