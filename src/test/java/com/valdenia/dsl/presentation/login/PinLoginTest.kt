/*
 * Runs the PIN login of a returning user on a device prepared in start(). Location permissions are
 * granted, the mock-location app op is errored and GPS is enabled with a set fix. The session
 * store already holds a citizen ID, a PIN and a user name. The Config annotation installs the
 * fused-location and app-ops shadows and instruments the Play Services location package that those
 * shadows cover. toPin waits for the saved user's screen, checks that the stored name is shown and
 * moves to the PIN screen; each test then types a PIN and checks where the app goes.
 */
package com.valdenia.dsl.presentation.login

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.app.LaunchPreferences
import android.app.LoanState
import android.app.LoginStoreEntryPoint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Process
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.home.HomeActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.PlatformAppOps
import com.valdenia.dsl.testing.PlatformFusedLocation
import com.valdenia.dsl.testing.StubServerRule
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import th.or.studentloan.app.R

/** A returning user logs in with their PIN: the saved user's screen, the location check, the PIN. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [PlatformFusedLocation::class, PlatformAppOps::class], instrumentedPackages = ["com.google.android.gms.location"])
class PinLoginTest {
    @get:Rule val stub = StubServerRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        LaunchPreferences(app).g(false)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Marking mock location as errored for this app's uid and package makes the app not count
        // as a mock-location provider.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.75; longitude = 100.50 })
        // This device went through the PIN set-up for the borrower earlier.
        AppDriver.installProviders()
        // The session is written through LoanState over the sessionStore that the Hilt entry point
        // returns, giving the saved-user screen a citizen ID, a PIN and a name to show.
        LoanState(EntryPointAccessors.fromApplication(app, LoginStoreEntryPoint::class.java).sessionStore()).apply {
            saveCitizenId("1101700203450")
            savePin("123456")
            updateUser("สมชาย ใจดี")
        }
    }

    /** From the saved user's screen to the PIN screen. */
    private fun toPin(activity: android.app.Activity) {
        // The 20-second wait covers the launch reaching the saved user's screen.
        assertTrue(AppDriver.settle(20_000) { LoginFlow.shown(activity) is LoginSessionFragment })
        assertTrue(AppDriver.visibleTexts(activity).contains("สมชาย ใจดี"))
        activity.findViewById<TextView>(R.id.btnLogin).performClick()
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is LoginWithPinFragment })
    }

    @Test
    fun theRightPinOpensTheHomeScreen() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                toPin(activity)
                // This PIN matches the one the server state holds for the user, so the check is on
                // the next started activity being HomeActivity.
                LoginFlow.type(activity, R.id.pinView, "123456")
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name })
            }
        }
    }

    @Test
    fun aWrongPinIsToldAndClearedForAnotherTry() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                toPin(activity)
                LoginFlow.type(activity, R.id.pinView, "000000")
                // A wrong PIN shows the server's error code, and the pin field is emptied for
                // another try while the PIN screen stays.
                assertTrue(AppDriver.settle { "401-RMS-AU20501" in LoginFlow.notice(activity) })
                assertTrue(AppDriver.settle { activity.findViewById<TextView>(R.id.pinView).text.isEmpty() })
                assertTrue(LoginFlow.shown(activity) is LoginWithPinFragment)
            }
        }
    }

    @Test
    fun theLastWrongPinLocksItAndTheLockoutScreenOpensTheForgottenPin() {
        // Four wrong PINs were typed on earlier launches.
        stub.state().userByCid("1101700203450").addProperty("pinAttempts", 4)
        // With four attempts already recorded, one more wrong PIN goes to the max-attempt screen
        // instead of the error notice.
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                toPin(activity)
                LoginFlow.type(activity, R.id.pinView, "000000")
                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is LoginPinMaxAttemptFragment })
                // The forgotten-PIN button starts LoginActivity again, with the actionTo extra set
                // to toForgotPin.
                activity.findViewById<TextView>(R.id.btnForgotPin).performClick()
                val next = shadowOf(activity).nextStartedActivity
                assertTrue(next?.component?.className == LoginActivity::class.java.name)
                assertTrue(next.getStringExtra("actionTo") == "toForgotPin")
            }
        }
    }
}
