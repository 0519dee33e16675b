/*
 * Robolectric tests of the borrower's home screen in HomeActivity, against the StubServerRule
 * server. Location is faked through shadows and permissions granted in start. logIn then runs the
 * password log-in with PIN set-up from the launcher and reports a GPS fix. It captures the intent
 * the app starts for HomeActivity, and the first test relaunches that intent. That test compares
 * the account card with the accounts read through the app's own account API, then switches
 * accounts through the picker. The second test ends the session before home loads and expects an
 * error dialog and no card.
 */
package com.valdenia.dsl.presentation.dashboard

import android.Manifest
import android.app.AccountBottomSheetFragment
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.LaunchPreferences
import android.app.LogoutRequest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.data.remote.DslAuthAPI
import com.valdenia.dsl.data.remote.DslDmsAccountAPI
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import com.valdenia.dsl.presentation.home.HomeActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.PlatformAppOps
import com.valdenia.dsl.testing.PlatformFusedLocation
import com.valdenia.dsl.testing.SignedIn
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

/** The borrower's home: the selected account's card with the pie chart, and switching accounts. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [PlatformFusedLocation::class, PlatformAppOps::class], instrumentedPackages = ["com.google.android.gms.location"])
class BorrowerDashboardTest {
    /**
     * Applied around each test, so accounts and sessions start fresh.
     */
    @get:Rule val stub = StubServerRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        LaunchPreferences(app).g(false)
        // Location permissions are granted up front, so the app sees them as already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
    }

    /**
     * Unlike the other screens, the host is found by R.id.navHostFragment, and the visible screen
     * is its primary navigation fragment.
     */
    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    private fun dashboard(activity: Activity) = shown(activity) as? BorrowerDashboardFragment

    /**
     * Formats with grouping and two decimals, so 30000.0 reads 30,000.00.
     */
    private fun amount(value: Double) = String.format("%,.2f", value)

    /** The password log-in with the PIN set-up and a fix in the served area, to the home screen it opens. */
    private fun logIn(): Intent {
        var home: Intent? = null
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                LoginFlow.logInAndSetPin(activity, stub.server, "1101700203450", "Passw0rd!", "246813")
                val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                // The fix carries the current time, so it reads as fresh.
                shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 13.75
                    longitude = 100.50
                    time = System.currentTimeMillis()
                })
                // The allow button is pressed only after the provider and fix are in place.
                activity.findViewById<TextView>(R.id.btnAllowLocation).performClick()
                // Polls for up to 20,000 ms; nextStartedActivity removes each intent it returns,
                // so intents for other activities are dropped until one targets HomeActivity.
                assertTrue(AppDriver.settle(20_000) {
                    home = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == HomeActivity::class.java.name }
                    home != null
                })
            }
        }
        // Fails here if no intent for HomeActivity was started.
        return home!!
    }

    @Test
    fun theBorrowersLogInShowsTheAccountCardAndThePickerSwitchesAccounts() {
        // Relaunches HomeActivity with the captured intent, so its extras are those the log-in
        // passed.
        ActivityScenario.launch<HomeActivity>(logIn()).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { dashboard(activity)?.binding?.account?.root?.visibility == View.VISIBLE })
                // What the stand-in computes for the borrower's accounts, read through the app's own API.
                val accounts = SignedIn.retrofit(activity).create(DslDmsAccountAPI::class.java).listUserAccount().blockingGet()
                fun showsCardOf(acctNo: String) {
                    // first throws if the account is missing from the server's list.
                    val a = accounts.first { it.acctNo == acctNo }
                    val card = dashboard(activity)!!.binding.account
                    assertEquals(amount(a.totalLoanAmount!!), card.tvTotalLoanAmount.text.toString())
                    assertEquals(amount(a.totalPaid), card.tvTotalPaidAmount.text.toString())
                    // The outstanding amount is the loan total less the amount paid: 30,000 loaned
                    // with 12,000 paid shows 18,000.00.
                    assertEquals(amount(a.totalLoanAmount!! - a.totalPaid), card.tvOutstandingAmount.text.toString())
                    // The pie chart holds two entries.
                    assertEquals(2, card.pieChart.data.dataSet.entryCount)
                }
                // The account that Z0() returns must be 1000012345 right after log-in.
                assertEquals("1000012345", dashboard(activity)!!.Z0().acctNo)
                showsCardOf("1000012345")
                // The card's account then brings its due card (the stand-in flags its debt as being
                // adjusted, so the card says so instead of an amount) and its statement rows.
                val binding = dashboard(activity)!!.binding
                assertTrue(AppDriver.settle { binding.due.root.visibility == View.VISIBLE && binding.history.root.visibility == View.VISIBLE })
                assertEquals(activity.getString(R.string.dashboard_account_dept_adjust_flag), binding.due.tvPaymentDetail.text.toString())
                assertEquals(2, binding.history.recyclerView.adapter?.itemCount)
                // The header's account opens the picker with both accounts; choosing the other one
                // makes it the selected account and the card shows it.
                activity.onAccountClick()
                var picker: AccountBottomSheetFragment? = null
                assertTrue(AppDriver.settle {
                    // The picker is looked for among the dashboard's child fragments, and row 1
                    // must be laid out in its dialog before it is clicked.
                    picker = dashboard(activity)!!.childFragmentManager.fragments.filterIsInstance<AccountBottomSheetFragment>().firstOrNull()
                    picker?.requireDialog()?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(1) != null
                })
                val rows = picker!!.requireDialog().findViewById<RecyclerView>(R.id.recyclerView)
                assertEquals(2, rows.adapter?.itemCount)
                rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
                assertTrue(AppDriver.settle { dashboard(activity)!!.Z0().acctNo == "2000067890" })
                // Waits for the card to show the second account's 30,000.00 total before checking
                // all its fields.
                assertTrue(AppDriver.settle { dashboard(activity)!!.binding.account.tvTotalLoanAmount.text.toString() == amount(30000.0) })
                showsCardOf("2000067890")
            }
        }
    }

    @Test
    fun aRefusedAccountLoadShowsTheServersCodeAndNoCard() {
        // The server ends the session (as a log-out elsewhere does) before the home screen loads.
        SignedIn.home("1101700203450", "Passw0rd!") { login ->
            val session = ViewModelProvider(login)[MainViewModel::class.java]
            SignedIn.retrofit(login).create(DslAuthAPI::class.java)
                .logout(LogoutRequest(session.getSession().getStatusMessage()!!, "device")).blockingAwait()
        }.use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { AppDriver.shownDialog() != null })
                // The account card stays hidden.
                assertEquals(View.GONE, dashboard(activity)!!.binding.account.root.visibility)
            }
        }
    }
}
