/*
 * Checks the location step that follows the PIN set-up, with the GPS fix set within each test
 * through fix(). start() grants the location permissions and marks mock location as errored. Each
 * test logs in and sets a PIN through LoginFlow, then gives a fix and clicks allow. A refused fix
 * keeps the user on allowLocationFragment with an error, and an accepted one moves on to
 * validateCertificateFragment. For this user, the accepted fix leads on to HomeActivity.
 */
package com.valdenia.dsl.presentation.loginlocation

import android.Manifest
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

/** The location check after the PIN set-up, then the device certificate and the home screen. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [PlatformFusedLocation::class, PlatformAppOps::class], instrumentedPackages = ["com.google.android.gms.location"])
class AllowLocationTest {
    @get:Rule val stub = StubServerRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        LaunchPreferences(app).g(false)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // As on a device, the app is not a mock-location provider.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
    }

    /** The device's GPS gives this fix. */
    private fun fix(latitude: Double, longitude: Double) {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The provider is enabled on every call, so the helper can be called twice in one test.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            // The fix is stamped with the current clock time, so its timestamp is not left at
            // zero.
            time = System.currentTimeMillis()
        })
    }

    @Test
    fun aFixOutsideTheServedAreaIsRefusedAndOneInsideGoesOnToTheCertificate() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                LoginFlow.logInAndSetPin(activity, stub.server, "1101700203450", "Passw0rd!", "246813")
                // This first fix is one the app refuses, so allowing location shows
                // error_allow_location.
                fix(35.68, 139.69)
                activity.findViewById<TextView>(R.id.btnAllowLocation).performClick()
                assertTrue(AppDriver.settle { AppDriver.visibleTexts(activity).contains(activity.getString(R.string.error_allow_location)) })
                // Dismisses the error dialog if one is shown, so the second click acts on the step
                // itself.
                AppDriver.shownDialog()?.dismiss()
                assertTrue(LoginFlow.at(activity, R.id.allowLocationFragment))
                // The second fix is the same one the other location tests use, and it is accepted.
                fix(13.75, 100.50)
                activity.findViewById<TextView>(R.id.btnAllowLocation).performClick()
                // First waits for the destination to change, then requires the new destination to
                // be validateCertificateFragment.
                assertTrue(AppDriver.settle { !LoginFlow.at(activity, R.id.allowLocationFragment) })
                assertEquals(R.id.validateCertificateFragment, LoginFlow.host(activity).navController.currentDestination?.id)
            }
        }
    }

    @Test
    fun aValidCertificateOfAUserWhoAcceptedTheTermsOpensTheHomeScreen() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                LoginFlow.logInAndSetPin(activity, stub.server, "1101700203450", "Passw0rd!", "246813")
                fix(13.75, 100.50)
                activity.findViewById<TextView>(R.id.btnAllowLocation).performClick()
                // For this user, the certificate step does not stop the flow, and the next started
                // activity is HomeActivity.
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name })
            }
        }
    }
}
