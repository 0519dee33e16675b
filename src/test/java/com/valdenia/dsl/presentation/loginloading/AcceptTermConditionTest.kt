/*
 * Takes a user who has not accepted the terms through the first login to the terms screen. The
 * route is LoginFlow.logInAndSetPin and then the location check. The tests then check each outcome
 * of that screen against the server state held by the StubServerRule. start() prepares the device
 * as for the PIN login, with location permissions, mock location errored and a GPS fix stamped
 * with the current time. toTerms waits until the terms text has loaded before it returns the
 * fragment, so the accept and decline buttons are only clicked on a filled screen.
 */
package com.valdenia.dsl.presentation.loginloading

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.LaunchPreferences
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Process
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.home.HomeActivity
import com.valdenia.dsl.presentation.login.LoginFragment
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

/** A first log-in of a user who has not accepted the terms: the terms after the certificate, then home or back to log-in. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [PlatformFusedLocation::class, PlatformAppOps::class], instrumentedPackages = ["com.google.android.gms.location"])
class AcceptTermConditionTest {
    @get:Rule val stub = StubServerRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        LaunchPreferences(app).g(false)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // Stamps the fix with the current clock time, so its timestamp is not left at zero.
            latitude = 13.75; longitude = 100.50; time = System.currentTimeMillis()
        })
    }

    /** The first-log-in user through the password, the PIN set-up and the location check to the terms. */
    private fun toTerms(activity: Activity): AcceptTermConditionFragment {
        LoginFlow.logInAndSetPin(activity, stub.server, "1509900456789", "NewUser#1", "135790")
        // Allowing location with the fix from start() passes the location check; for this user the
        // flow then reaches the terms.
        activity.findViewById<TextView>(R.id.btnAllowLocation).performClick()
        // Waits up to 20 seconds until tvContent holds the loaded terms text.
        assertTrue(AppDriver.settle(20_000) {
            (LoginFlow.shown(activity) as? AcceptTermConditionFragment)?.binding?.tvContent?.text?.isNotEmpty() == true
        })
        return LoginFlow.shown(activity) as AcceptTermConditionFragment
    }

    @Test
    fun acceptingTheTermsRecordsItAndOpensTheHomeScreen() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                toTerms(activity).binding.btnAccept.performClick()
                // Accepting starts HomeActivity and sets acceptTermCondition to true on the user's
                // server record.
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name })
                assertTrue(stub.state().userByCid("1509900456789").get("acceptTermCondition").asBoolean)
            }
        }
    }

    @Test
    fun aRefusedAcceptIsShownWithItsCodeAndStaysOnTheTerms() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                val terms = toTerms(activity)
                // The account is suspended while the terms are on screen.
                stub.state().userByCid("1509900456789").addProperty("status", "SUSPENDED")
                // The accept sent after the status change is refused: the error code is shown, the
                // record keeps acceptTermCondition false and the terms screen stays.
                terms.binding.btnAccept.performClick()
                assertTrue(AppDriver.settle { AppDriver.visibleTexts(activity).any { "403-RMS-AU10203" in it } })
                assertFalse(stub.state().userByCid("1509900456789").get("acceptTermCondition").asBoolean)
                assertTrue(LoginFlow.shown(activity) is AcceptTermConditionFragment)
            }
        }
    }

    @Test
    fun decliningTheTermsLeavesTheUserOnTheLoginScreen() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                toTerms(activity).binding.btnNotAccept.performClick()
                // Waiting for isResumed as well as the fragment type makes sure the login fragment
                // is back on screen before its loanState is read.
                assertTrue(AppDriver.settle { (LoginFlow.shown(activity) as? LoginFragment)?.isResumed == true })
                // The earlier log-in is not taken again: the ID it stored stays and no OTP step follows.
                assertEquals("1509900456789", (LoginFlow.shown(activity) as LoginFragment).loanState.citizenId())
                // The nav controller's current destination must be loginFragment itself.
                assertTrue(LoginFlow.at(activity, R.id.loginFragment))
            }
        }
    }
}
