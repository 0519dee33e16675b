/*
 * Launches the app as if from the launcher and drives the password login screen and the PIN set-up
 * that follows, against the server state held by the StubServerRule. The private helpers read the
 * current screen from the NavHostFragment's primary navigation fragment, type into views by id and
 * read the tvError notice. logIn waits for the login fragment before it types. toOtp chains the
 * password login, the OTP channel list and the OTP screen. It returns that screen once its
 * reference text is filled, which the OTP tests need to look up the code the server issued.
 */
package com.valdenia.dsl.presentation.login

import android.app.Activity
import android.app.LaunchPreferences
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.logincreatepin.LoginConfirmPinFragment
import com.valdenia.dsl.presentation.logincreatepin.LoginCreatePinFragment
import com.valdenia.dsl.presentation.logincreatepin.LoginOtpChannelFragment
import com.valdenia.dsl.presentation.logincreatepin.LoginOtpFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** Log-in with the citizen ID and password, then the PIN set-up, from the login screen the start reaches. */
@RunWith(AndroidJUnit4::class)
class LoginTest {
    @get:Rule val stub = StubServerRule()

    @Before
    fun start() {
        // The tutorial was seen on an earlier launch.
        LaunchPreferences(ApplicationProvider.getApplicationContext()).g(false)
    }

    /**
     * The primary navigation fragment can be null before navigation has set one, so callers test
     * it with is or as?.
     */
    private fun shown(activity: Activity): Fragment? = host(activity).childFragmentManager.primaryNavigationFragment

    /**
     * If the activity is not an AppCompatActivity or lacks a NavHostFragment at navHostFragment,
     * these casts throw ClassCastException instead of failing an assertion.
     */
    private fun host(activity: Activity) =
        (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun logIn(activity: Activity, citizenId: String, password: String) {
        // The 20-second wait covers the launch reaching the login screen; later waits use settle's
        // default timeout.
        assertTrue(AppDriver.settle(20_000) { shown(activity) is LoginFragment })
        type(activity, R.id.edtCitizenId, citizenId)
        type(activity, R.id.edtPassword, password)
        activity.findViewById<TextView>(R.id.btnLogin).performClick()
    }

    private fun notice(activity: Activity) = activity.findViewById<TextView>(R.id.tvError).text.toString()

    /** Logs in with the password and asks for an OTP by the first channel; answers the OTP screen. */
    private fun toOtp(activity: Activity): LoginOtpFragment {
        logIn(activity, "1101700203450", "Passw0rd!")
        // The channel screen counts as ready once its adapter holds this user's two channels; next
        // is then clicked without picking one.
        assertTrue(AppDriver.settle { (shown(activity) as? LoginOtpChannelFragment)?.adapter?.itemCount == 2 })
        activity.findViewById<TextView>(R.id.btnNext).performClick()
        // The reference text is filled once the OTP has been requested, and it is the key that
        // stub.state().otpCode looks the code up by.
        assertTrue(AppDriver.settle { (shown(activity) as? LoginOtpFragment)?.binding?.tvReference?.text?.isNotEmpty() == true })
        return shown(activity) as LoginOtpFragment
    }

    @Test
    fun emptyPasswordAndAWrongOneAreRefusedOnTheLoginScreen() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                logIn(activity, "1101700203450", "")
                // An empty password is refused on screen with the login_error string.
                assertTrue(AppDriver.settle { notice(activity) == activity.getString(R.string.login_error) })
                type(activity, R.id.edtPassword, "wrong")
                activity.findViewById<TextView>(R.id.btnLogin).performClick()
                // A wrong password produces a notice that contains the server's error code, and
                // the login screen stays.
                assertTrue(AppDriver.settle { "401-RMS-AU20202" in notice(activity) })
                assertTrue(shown(activity) is LoginFragment)
            }
        }
    }

    @Test
    fun aSuspendedUserIsShownTheReasonAndItsCode() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                logIn(activity, "2100400987657", "Susp3nd!")
                assertTrue(AppDriver.settle { shown(activity) is LoginSuspendAccountFragment })
                val texts = AppDriver.visibleTexts(activity)
                assertTrue(texts.toString(), texts.contains("บัญชีผู้ใช้ถูกระงับชั่วคราว กรุณาติดต่อกองทุน"))
                assertTrue(texts.contains("[Code : 403-RMS-AU10203]"))
            }
        }
    }

    @Test
    fun passwordLogInLeadsToTheOtpChannelsOfTheUser() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                logIn(activity, "1101700203450", "Passw0rd!")
                assertTrue(AppDriver.settle { (shown(activity) as? LoginOtpChannelFragment)?.adapter?.itemCount == 2 })
                assertTrue(AppDriver.visibleTexts(activity).any { it.startsWith("โทรศัพท์มือถือ") })
            }
        }
    }

    @Test
    fun otpAndTwoMatchingPinEntriesSetThePinAndGoOnToTheLocationStep() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                val otp = toOtp(activity)
                // The code is looked up in the server state by the reference shown on screen.
                // Setting it in the field is enough to move on, with no submit click.
                val code = stub.state().otpCode(otp.binding.tvReference.text.toString())
                otp.binding.etOtp.setText(code)
                assertTrue(AppDriver.settle { shown(activity) is LoginCreatePinFragment })
                // The same six digits typed on the create screen and then on the confirm screen
                // store that PIN for the user and navigate to allowLocationFragment.
                type(activity, R.id.pinView, "246813")
                assertTrue(AppDriver.settle { shown(activity) is LoginConfirmPinFragment })
                type(activity, R.id.pinView, "246813")
                assertTrue(AppDriver.settle { host(activity).navController.currentDestination?.id == R.id.allowLocationFragment })
                assertEquals("246813", stub.state().userByCid("1101700203450").get("pin").asString)
            }
        }
    }

    @Test
    fun aWrongOtpAndAConfirmationThatDiffersAreRefused() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                val otp = toOtp(activity)
                // Picks a code that cannot match: "000000", or "999999" when the issued code
                // happens to be "000000".
                otp.binding.etOtp.setText("000000".takeIf { it != stub.state().otpCode(otp.binding.tvReference.text.toString()) } ?: "999999")
                assertTrue(AppDriver.settle { "401-RMS-AU20301" in notice(activity) })
                otp.binding.etOtp.setText(stub.state().otpCode(otp.binding.tvReference.text.toString()))
                assertTrue(AppDriver.settle { shown(activity) is LoginCreatePinFragment })
                type(activity, R.id.pinView, "246813")
                assertTrue(AppDriver.settle { shown(activity) is LoginConfirmPinFragment })
                type(activity, R.id.pinView, "246831")
                // A confirmation with two digits swapped shows pin_not_match and keeps the confirm
                // screen.
                assertTrue(AppDriver.settle { notice(activity) == activity.getString(R.string.pin_not_match) })
                assertTrue(shown(activity) is LoginConfirmPinFragment)
                // The stored pin stays at the value the server state already holds for this user,
                // so no PIN was saved.
                assertEquals("123456", stub.state().userByCid("1101700203450").get("pin").asString)
            }
        }
    }
}
