/*
 * Robolectric tests of changing the PIN through ChangePinActivity, opened from the settings menu
 * by FromSettings. Each typed PIN moves the flow on by itself: the current PIN screen, then
 * create, then confirm, then the OTP channel and OTP screens. The success test checks the result
 * with direct PIN log-ins through the app's Retrofit API. The other test checks that a wrong
 * current PIN shows the server's code, and that a differing confirmation is refused in the app,
 * with the stored PIN unchanged.
 */
package com.valdenia.dsl.presentation.changepin

import android.app.LoginPinRequest
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.data.remote.DslAuthAPI
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.FromSettings
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException
import th.or.studentloan.app.R

/** Changing the PIN from the settings menu: the current PIN, the new one twice, an OTP. */
@RunWith(AndroidJUnit4::class)
class ChangePinTest {
    /**
     * Applied around each test, so the user's PIN starts at 654321 each time.
     */
    @get:Rule val stub = StubServerRule()

    private fun open(check: (ChangePinActivity) -> Unit) =
        FromSettings.open(R.id.layoutChangePin, ChangePinActivity::class.java, check = check)

    @Test
    fun theCurrentPinANewPinTwiceAndAnOtpMakeTheNextPinLogInTakeTheNewOne() = open { activity ->
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ChangePinCurrentPinFragment })
        // Typing a full PIN is enough to move on; no button is pressed between these screens.
        LoginFlow.type(activity, R.id.pinView, "654321")
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ChangePinCreatePinFragment })
        LoginFlow.type(activity, R.id.pinView, "975310")
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ChangePinConfirmPinFragment })
        LoginFlow.type(activity, R.id.pinView, "975310")
        // Next is pressed only once the OTP channel list has items.
        assertTrue(AppDriver.settle { ((LoginFlow.shown(activity) as? ChangePinOtpChannelFragment)?.adapter?.itemCount ?: 0) > 0 })
        activity.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(AppDriver.settle { (LoginFlow.shown(activity) as? ChangePinOtpFragment)?.binding?.tvReference?.text?.isNotEmpty() == true })
        val otp = LoginFlow.shown(activity) as ChangePinOtpFragment
        // The OTP comes from server state, keyed by the reference shown.
        otp.binding.etOtp.setText(stub.state().otpCode(otp.binding.tvReference.text.toString()))
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ChangePinCompleteFragment })

        // The next PIN log-in takes the new PIN and refuses the old one.
        val auth = SignedIn.retrofit(activity).create(DslAuthAPI::class.java)
        assertTrue(auth.loginPin(LoginPinRequest("3100600123450", "975310")).blockingGet().accessToken.isNotEmpty())
        val refused = runCatching { auth.loginPin(LoginPinRequest("3100600123450", "654321")).blockingGet() }.exceptionOrNull()
        // The old PIN is refused with an HttpException carrying 401.
        assertEquals(401, (refused as HttpException).code())
    }

    @Test
    fun aWrongCurrentPinIsRefusedWithItsCodeAndADifferentConfirmationIsToldAndKeptOut() = open { activity ->
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ChangePinCurrentPinFragment })
        LoginFlow.type(activity, R.id.pinView, "111111")
        // The notice must be exactly the pin_invalid string followed by the server's code in
        // brackets, and the current PIN screen stays.
        assertTrue(AppDriver.settle { LoginFlow.notice(activity) == activity.getString(R.string.pin_invalid) + " [Code : 401-RMS-AU20501]" })
        assertTrue(LoginFlow.shown(activity) is ChangePinCurrentPinFragment)
        LoginFlow.type(activity, R.id.pinView, "654321")
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ChangePinCreatePinFragment })
        LoginFlow.type(activity, R.id.pinView, "975310")
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ChangePinConfirmPinFragment })
        // 975311 differs from the new PIN in its last digit, so the confirmation fails in the app.
        LoginFlow.type(activity, R.id.pinView, "975311")
        assertTrue(AppDriver.settle { LoginFlow.notice(activity) == activity.getString(R.string.pin_not_match) })
        assertTrue(LoginFlow.shown(activity) is ChangePinConfirmPinFragment)
        // The server still holds the original PIN.
        assertEquals("654321", stub.state().userByCid("3100600123450").get("pin").asString)
    }
}
