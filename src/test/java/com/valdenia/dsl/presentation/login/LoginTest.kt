package com.valdenia.dsl.presentation.login

import android.app.Activity
import android.app.LaunchPreferences
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.stub.DslStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** Log-in with the citizen ID and password, from the login screen the start reaches. */
@RunWith(AndroidJUnit4::class)
class LoginTest {
    private lateinit var server: DslStubServer

    @Before
    fun start() {
        server = DslStubServer.start()
        System.setProperty("dsl.server", server.baseUrl())
        // The tutorial was seen on an earlier launch.
        LaunchPreferences(ApplicationProvider.getApplicationContext()).g(false)
    }

    @After
    fun stop() {
        System.clearProperty("dsl.server")
        server.stop()
    }

    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun logIn(activity: Activity, citizenId: String, password: String) {
        assertTrue(AppDriver.settle(20_000) { shown(activity) is LoginFragment })
        activity.findViewById<EditText>(R.id.edtCitizenId).setText(citizenId)
        activity.findViewById<EditText>(R.id.edtPassword).setText(password)
        activity.findViewById<TextView>(R.id.btnLogin).performClick()
    }

    private fun notice(activity: Activity) = activity.findViewById<TextView>(R.id.tvError).text.toString()

    @Test
    fun emptyPasswordAndAWrongOneAreRefusedOnTheLoginScreen() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                logIn(activity, "1101700203450", "")
                assertTrue(AppDriver.settle { notice(activity) == activity.getString(R.string.login_error) })
                activity.findViewById<EditText>(R.id.edtPassword).setText("wrong")
                activity.findViewById<TextView>(R.id.btnLogin).performClick()
                assertTrue(AppDriver.settle { "401-RMS-AU20202" in notice(activity) })
                assertTrue(shown(activity) is LoginFragment)
            }
        }
    }
}
