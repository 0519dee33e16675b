/*
 * Robolectric tests of changing the password through ChangePasswordActivity, opened from the
 * settings menu by FromSettings. typePasswords waits for the password screen and fills the
 * current, new and confirmation fields. The success test then goes through the OTP channel and OTP
 * screens, using the code that the server state holds for the shown reference. It checks with
 * direct log-ins through the app's Retrofit API. The other test checks which inputs keep Next off,
 * and that the server refuses a wrong current password and leaves the stored one unchanged.
 */
package com.valdenia.dsl.presentation.changepassword

import android.app.Activity
import android.app.LoginRequest2
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.data.remote.DslAuthAPI
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.FromSettings
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException
import th.or.studentloan.app.R

/** Changing the password from the settings menu: current password, OTP, then the new one on the stand-in. */
@RunWith(AndroidJUnit4::class)
class ChangePasswordTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Opens the screen by the settings row R.id.layoutChangePassword and runs check on the
     * launched activity.
     */
    private fun fromSettings(check: (ChangePasswordActivity) -> Unit) =
        FromSettings.open(R.id.layoutChangePassword, ChangePasswordActivity::class.java, check = check)

    /**
     * confirm defaults to new, so a matching confirmation is the default and only a mismatch test
     * passes it.
     */
    private fun typePasswords(activity: Activity, current: String, new: String, confirm: String = new) {
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ChangePasswordFragment })
        LoginFlow.type(activity, R.id.etCurrentPassword, current)
        LoginFlow.type(activity, R.id.etNewPassword, new)
        LoginFlow.type(activity, R.id.etConfirmNewPassword, confirm)
    }

    @Test
    fun theCurrentPasswordAnOtpAndANewPasswordMakeTheNextLogInTakeTheNewOne() = fromSettings { activity ->
        typePasswords(activity, "Guar@1234", "NewGuar#2025")
        activity.findViewById<View>(R.id.btnNext).performClick()
        // The first Next submits the passwords; the second is pressed only once the OTP channel
        // list has items.
        assertTrue(AppDriver.settle { ((LoginFlow.shown(activity) as? ChangePasswordOtpChannelFragment)?.adapter?.itemCount ?: 0) > 0 })
        activity.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(AppDriver.settle { (LoginFlow.shown(activity) as? ChangePasswordOtpFragment)?.binding?.tvReference?.text?.isNotEmpty() == true })
        val otp = LoginFlow.shown(activity) as ChangePasswordOtpFragment
        // The OTP comes from server state, keyed by the reference the screen shows.
        otp.binding.etOtp.setText(stub.state().otpCode(otp.binding.tvReference.text.toString()))
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ChangePasswordCompleteFragment })

        // The next log-in takes the new password and refuses the old one.
        val auth = SignedIn.retrofit(activity).create(DslAuthAPI::class.java)
        assertTrue(auth.login(LoginRequest2("3100600123450", "NewGuar#2025")).blockingGet().accessToken.isNotEmpty())
        val refused = runCatching { auth.login(LoginRequest2("3100600123450", "Guar@1234")).blockingGet() }.exceptionOrNull()
        // A refused log-in surfaces as a Retrofit HttpException carrying 401.
        assertEquals(401, (refused as HttpException).code())
        activity.findViewById<View>(R.id.btnBack).performClick()
        // Back on the completion screen must finish the activity.
        assertTrue(AppDriver.settle { activity.isFinishing })
    }

    @Test
    fun aWeakOrUnconfirmedNewPasswordKeepsNextOffAndAWrongCurrentOneIsRefusedByTheServer() = fromSettings { activity ->
        // Letters only: SIMPLE, so Next stays off whatever the length.
        typePasswords(activity, "Guar@1234", "abcdefghij")
        // The strength label shows as soon as a new password is typed.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvPasswordScore).visibility)
        assertEquals(activity.getString(R.string.password_score_simple), activity.findViewById<TextView>(R.id.tvPasswordScore).text.toString())
        assertFalse(activity.findViewById<View>(R.id.btnNext).isEnabled)
        // A strong password whose confirmation differs.
        typePasswords(activity, "Guar@1234", "NewGuar#2025", "NewGuar#2024")
        // The confirmation error shows and Next stays off, even though the new password itself is
        // strong.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutErrorConfirmPassword).visibility)
        assertFalse(activity.findViewById<View>(R.id.btnNext).isEnabled)
        // A wrong current password: the server's refusal shows with its code and the screen stays.
        typePasswords(activity, "Wrong@1234", "NewGuar#2025")
        // With all three fields valid, Next is enabled, so the refusal that follows comes from the
        // server.
        assertTrue(activity.findViewById<View>(R.id.btnNext).isEnabled)
        activity.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(AppDriver.settle { LoginFlow.notice(activity).contains("401-RMS-AU20202") })
        assertTrue(LoginFlow.shown(activity) is ChangePasswordFragment)
        // The stored password is still the old one after the refusal.
        assertEquals("Guar@1234", stub.state().userByCid("3100600123450").get("password").asString)
    }
}
