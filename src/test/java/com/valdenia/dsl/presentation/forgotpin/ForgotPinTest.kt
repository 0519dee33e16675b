/*
 * Runs the forgot-PIN flow of a returning user. It starts from the launcher, goes through the
 * session login and the PIN screen's forgot link, then through `ForgotPinActivity`'s password, OTP
 * channel, OTP, new PIN and confirmation steps. `start` prepares the device before any launch:
 * location permission, a GPS fix, the mock-location op denied, and a citizen id, PIN and user name
 * saved in the session store. `toForgotPin` drives the shared steps up to submitting the password,
 * then hands the activity to each test's check. The `@Config` shadows and the instrumented
 * location package let the app's location code run under Robolectric.
 */
package com.valdenia.dsl.presentation.forgotpin

import android.Manifest
import android.app.Activity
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
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.login.LoginSessionFragment
import com.valdenia.dsl.presentation.login.LoginWithPinFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.PlatformAppOps
import com.valdenia.dsl.testing.PlatformFusedLocation
import com.valdenia.dsl.testing.StubServerRule
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import th.or.studentloan.app.R

/** A returning user who forgot the PIN: the PIN screen's link, the password again, OTP, a new PIN. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [PlatformFusedLocation::class, PlatformAppOps::class], instrumentedPackages = ["com.google.android.gms.location"])
class ForgotPinTest {
    /**
     * The rule is applied around every test; the OTP test reads this rule's server state for the
     * issued code and the saved PIN.
     */
    @get:Rule val stub = StubServerRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        LaunchPreferences(app).g(false)
        // Both location permissions are granted up front, so the flow meets no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The mock-location op is set to `MODE_ERRORED` for this app's uid, so a check of that op
        // finds mock locations not allowed.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A GPS fix at a fixed point is simulated so a location request made during the flow gets
        // an answer.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.75; longitude = 100.50 })
        AppDriver.installProviders()
        // The saved citizen id, PIN and user name make this a returning user; `toForgotPin` then
        // expects the session login followed by the PIN screen.
        LoanState(EntryPointAccessors.fromApplication(app, LoginStoreEntryPoint::class.java).sessionStore()).apply {
            saveCitizenId("1101700203450")
            savePin("123456")
            updateUser("สมชาย ใจดี")
        }
    }

    /** Follows the PIN screen's forgot-PIN link and opens what it starts, with the password typed. */
    private fun toForgotPin(citizenId: String, check: (Activity) -> Unit) {
        // The launcher scenario only yields the intent that the forgot link starts; `use` closes
        // it before `ForgotPinActivity` is launched.
        val started = AppDriver.launchFromLauncher().use { scenario ->
            var intent: android.content.Intent? = null
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { LoginFlow.shown(activity) is LoginSessionFragment })
                activity.findViewById<TextView>(R.id.btnLogin).performClick()
                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is LoginWithPinFragment })
                activity.findViewById<TextView>(R.id.tvForgotPin).performClick()
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { intent = it } != null })
            }
            intent!!
        }
        // The link's target is checked before launching, so a wrong target fails here and not at a
        // later wait.
        assertEquals(ForgotPinActivity::class.java.name, started.component?.className)
        ActivityScenario.launch<ForgotPinActivity>(started).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ForgotPinLoginFragment })
                LoginFlow.type(activity, R.id.firstInput, citizenId)
                // Both tests type the same password; only the citizen id differs between them.
                LoginFlow.type(activity, R.id.secondInput, "Passw0rd!")
                activity.findViewById<TextView>(R.id.btnNext).performClick()
                // `check` runs inside `onActivity`, so the scenario stays open for the whole
                // check.
                check(activity)
            }
        }
    }

    @Test
    fun thePasswordAnOtpAndANewPinTwiceSetTheNewPin() = toForgotPin("1101700203450") { activity ->
        assertTrue(AppDriver.settle { ((LoginFlow.shown(activity) as? ForgotPinOtpChannelFragment)?.adapter?.itemCount ?: 0) > 0 })
        activity.findViewById<TextView>(R.id.btnNext).performClick()
        // The reference stays empty until the OTP request returns, so it is what the wait tests
        // for.
        assertTrue(AppDriver.settle { (LoginFlow.shown(activity) as? ForgotPinOtpFragment)?.binding?.tvReference?.text?.isNotEmpty() == true })
        val otp = LoginFlow.shown(activity) as ForgotPinOtpFragment
        // The code is looked up in the server's state by the reference shown, so the code typed is
        // the one issued for this request; setting the text moves the flow on by itself.
        otp.binding.etOtp.setText(stub.state().otpCode(otp.binding.tvReference.text.toString()))
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ForgotPinCreatePinFragment })
        // The same six digits are typed to create the PIN and again to confirm it.
        LoginFlow.type(activity, R.id.pinView, "975310")
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ForgotPinConfirmPinFragment })
        LoginFlow.type(activity, R.id.pinView, "975310")
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ForgotPinCompleteFragment })
        // Reading the stored user record shows the new PIN was saved, not only that the complete
        // screen appeared.
        assertEquals("975310", stub.state().userByCid("1101700203450").get("pin").asString)
    }

    @Test
    fun anotherUsersCitizenIdIsRefusedOnTheFirstStep() = toForgotPin("3100600123450") { activity ->
        assertTrue(AppDriver.settle { LoginFlow.notice(activity) == activity.getString(R.string.forgot_pin_error) })
        assertTrue(LoginFlow.shown(activity) is ForgotPinLoginFragment)
    }
}
