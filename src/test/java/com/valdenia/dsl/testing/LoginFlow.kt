/*
 * Finds screens through the activity's NavHostFragment and drives the log-in screens in order.
 * Each tap or entry is followed by an AppDriver.settle wait for the next screen, and the OTP is
 * read from the stub server's state by the reference code the OTP screen shows.
 */
package com.valdenia.dsl.testing

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.valdenia.dsl.presentation.login.LoginFragment
import com.valdenia.dsl.presentation.logincreatepin.LoginConfirmPinFragment
import com.valdenia.dsl.presentation.logincreatepin.LoginCreatePinFragment
import com.valdenia.dsl.presentation.logincreatepin.LoginOtpChannelFragment
import com.valdenia.dsl.presentation.logincreatepin.LoginOtpFragment
import com.valdenia.stub.DslStubServer
import org.junit.Assert.assertTrue
import th.or.studentloan.app.R

/** The log-in screens as a person goes through them: password, OTP by the first channel, PIN twice. */
object LoginFlow {
    /**
     * Throws a ClassCastException if the activity is not an AppCompatActivity or navHostFragment
     * is not a NavHostFragment.
     */
    fun host(activity: Activity) =
        (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /**
     * Null until the host has shown its first destination.
     */
    fun shown(activity: Activity): Fragment? = host(activity).childFragmentManager.primaryNavigationFragment

    /**
     * False while there is no current destination.
     */
    fun at(activity: Activity, destination: Int) = host(activity).navController.currentDestination?.id == destination

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * Returns an empty string when there is no tvError view or it has no text.
     */
    fun notice(activity: Activity) = activity.findViewById<TextView>(R.id.tvError)?.text?.toString().orEmpty()

    /** From the password screen to the allow-location step, setting [pin]. */
    fun logInAndSetPin(activity: Activity, server: DslStubServer, citizenId: String, password: String, pin: String) {
        assertTrue(AppDriver.settle(20_000) { shown(activity) is LoginFragment })
        type(activity, R.id.edtCitizenId, citizenId)
        type(activity, R.id.edtPassword, password)
        activity.findViewById<TextView>(R.id.btnLogin).performClick()
        // Waits until the channel list has at least one entry, so btnNext has a channel to use.
        assertTrue(AppDriver.settle { ((shown(activity) as? LoginOtpChannelFragment)?.adapter?.itemCount ?: 0) > 0 })
        activity.findViewById<TextView>(R.id.btnNext).performClick()
        // A non-empty reference shows that the OTP request was answered and the stub now holds a
        // code for it.
        assertTrue(AppDriver.settle { (shown(activity) as? LoginOtpFragment)?.binding?.tvReference?.text?.isNotEmpty() == true })
        val otp = shown(activity) as LoginOtpFragment
        // The stub server's code for that reference, so no real message is needed.
        otp.binding.etOtp.setText(server.state().otpCode(otp.binding.tvReference.text.toString()))
        assertTrue(AppDriver.settle { shown(activity) is LoginCreatePinFragment })
        // Typing the PIN is enough to move on; no button is tapped here or on the confirm screen.
        type(activity, R.id.pinView, pin)
        assertTrue(AppDriver.settle { shown(activity) is LoginConfirmPinFragment })
        type(activity, R.id.pinView, pin)
        // The same PIN typed twice leads past the confirm screen to the allow-location
        // destination.
        assertTrue(AppDriver.settle { at(activity, R.id.allowLocationFragment) })
    }
}
