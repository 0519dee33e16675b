/*
 * Follows registration from the log-in screen's register button into RegisterActivity and checks
 * what each channel button opens. register launches the app from the launcher, waits for
 * LoginFragment, taps register and takes the intent that Robolectric records, then launches
 * RegisterActivity from it in a scenario of its own. check runs only once both channel buttons are
 * visible. opened polls the recorded activity starts for an ACTION_VIEW intent and returns its
 * data string.
 */
package com.valdenia.dsl.presentation.register

import android.app.Application
import android.app.LaunchPreferences
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.login.LoginFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R
import java.net.URL

/** Registration: from the log-in screen's entry, the channels the fund's settings turn on, each opening its page. */
@RunWith(AndroidJUnit4::class)
class RegisterTest {
    @get:Rule val stub = StubServerRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        LaunchPreferences(app).g(false)
    }

    private fun register(check: (android.app.Activity) -> Unit) {
        var started: Intent? = null
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity {
                assertTrue(AppDriver.settle(20_000) { LoginFlow.shown(it) is LoginFragment })
                it.findViewById<View>(R.id.btnRegister).performClick()
                // Robolectric records the started activity instead of launching it, so the intent
                // is captured here and launched below.
                started = shadowOf(it).nextStartedActivity
            }
        }
        // The register button must start RegisterActivity and nothing else.
        assertEquals(RegisterActivity::class.java.name, started?.component?.className)
        ActivityScenario.launch<RegisterActivity>(started!!).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { activity.findViewById<View>(R.id.btnDGA)?.visibility == View.VISIBLE })
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnChannelPaotang).visibility)
                check(activity)
            }
        }
    }

    /** The page the app asked the system to open, once it does. */
    private fun opened(activity: android.app.Activity): String? {
        var url: String? = null
        // nextStartedActivity removes each intent it returns, so intents other than ACTION_VIEW
        // are dropped while polling; url stays null if no such intent arrives within the wait.
        AppDriver.settle { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { url = it.dataString } != null }
        return url
    }

    @Test
    fun eachChannelOpensItsRegistrationPage() = register { activity ->
        activity.findViewById<View>(R.id.btnDGA).performClick()
        val dga = opened(activity)!!
        // The first channel's page is served by the stub server at this path with a state
        // parameter; fetching it confirms the stub answers.
        assertTrue(dga, dga.startsWith(stub.server.baseUrl() + "web/dga?state="))
        assertTrue(URL(dga).readText().contains("DGA (stub)"))
        activity.findViewById<View>(R.id.btnChannelPaotang).performClick()
        val openId = opened(activity)!!
        // The second channel's URL is also fetched, and its body must carry the stub's marker
        // text.
        assertTrue(URL(openId).readText().contains("OPENID (stub)"))
        activity.findViewById<View>(R.id.btnChannelCitizenId).performClick()
        // The third channel opens a fixed external address that is compared as a literal, not
        // fetched.
        assertEquals("https://portal.example/#/rms/rms-main-cid?mode=mobile", opened(activity))
    }

    @Test
    fun anUnreachableServerIsToldAndOpensNothing() = register { activity ->
        stub.server.stop()
        activity.findViewById<View>(R.id.btnDGA).performClick()
        // The loading dialog (no text) shows first; the alert that tells the failure follows it.
        assertTrue(AppDriver.settle { AppDriver.shownDialog() != null && AppDriver.visibleTexts(activity).isNotEmpty() })
        // No activity may have been started for the failed channel.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
