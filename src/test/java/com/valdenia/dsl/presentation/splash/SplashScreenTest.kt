/*
 * Starts the app from the launcher with its server address set to a closed local port. It checks
 * that the splash screen shows the version label and then an alert dialog whose visible texts
 * include CONNECTION_ERROR.
 */
package com.valdenia.dsl.presentation.splash

import android.app.AlertDialogComponent
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.testing.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

@RunWith(AndroidJUnit4::class)
class SplashScreenTest {
    @Before
    fun serverDown() {
        // Nothing listens on port 1 of this machine: every call of the app is refused.
        System.setProperty("dsl.server", "http://127.0.0.1:1/")
    }

    @After
    fun clear() {
        // Removed after the test so the unreachable address does not carry over to later tests in
        // the same JVM.
        System.clearProperty("dsl.server")
    }

    @Test
    fun launcherShowsTheSplashScreenThenTheAlertOfAFailedCall() {
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                AppDriver.settle(1) { false }
                assertEquals("เวอร์ชัน 4.2.4", activity.findViewById<TextView>(R.id.tvVersion).text.toString())
                assertTrue(AppDriver.settle { AppDriver.shownDialog() is AlertDialogComponent })
                val texts = AppDriver.visibleTexts(activity)
                // The list of texts is the assertion's message, so a failure shows what was on
                // screen.
                assertTrue(texts.toString(), texts.any { "CONNECTION_ERROR" in it })
            }
        }
    }
}
