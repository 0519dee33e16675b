package com.valdenia.dsl

import android.app.AuthToken
import android.app.BaseActivity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import com.valdenia.dsl.presentation.login.LoginActivity
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R

/**
 * The idle timer that a sign-in starts: at its end the screen in front renews the token, and a
 * failed renewal ends the session with the idle-timeout dialog.
 */
@RunWith(AndroidJUnit4::class)
class SessionTimerTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theEndOfTheCountdownRenewsTheTokenAndAFailedRenewalLogsOutToTheLogin() {
        SignedIn.home("1101700203450", "Passw0rd!").use { scenario ->
            scenario.onActivity { activity ->
                val timer = activity.sessionTimer
                // The stand-in's access token lasts 1800 s; the role came from the token.
                assertEquals((1800L - 60) * 1000, timer.timeoutMillis)
                assertEquals("BORROWER", activity.mainViewModel.getSession().getSummary()?.roleId)
                // Idle past the countdown: the app renews the token, which starts the countdown again.
                val first = timer.timer
                ShadowLooper.idleMainLooper(timer.timeoutMillis + 30_000, TimeUnit.MILLISECONDS)
                assertTrue(AppDriver.settle { !timer.paused && timer.timer !== first })
                assertNull(AppDriver.shownDialog())
                // Suspended meanwhile, the user's next renewal fails: the idle-timeout dialog logs out.
                stub.state().userByCid("1101700203450").addProperty("status", "SUSPENDED")
                ShadowLooper.idleMainLooper(timer.timeoutMillis + 30_000, TimeUnit.MILLISECONDS)
                assertTrue(AppDriver.settle { AppDriver.shownDialog() != null })
                val dialog = AppDriver.shownDialog()!!
                assertEquals(activity.getString(R.string.idle_timeout_title), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
                dialog.findViewById<View>(R.id.buttonOk).performClick()
                assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
            }
        }
    }

    @Test
    fun aNewTokenRestartsTheTimerAndKeepsTheRoleTheSessionHas() {
        SignedIn.atLogin("3800100345678", "Rep@2024") { activity ->
            val timer = (activity as BaseActivity).sessionTimer
            val mainViewModel = ViewModelProvider(activity)[MainViewModel::class.java]
            val session = mainViewModel.getSession()
            // The representative is also a guarantor; with no borrower role the token's first counts.
            val role = session.getSummary()?.roleId
            assertEquals("REPRESENTATIVE", role)
            val first = timer.timer
            mainViewModel.setAuthorization(AuthToken("not-a-jwt", "r", 600, 0))
            assertEquals(540_000L, timer.timeoutMillis)
            assertTrue(first !== timer.timer)
            assertEquals(role, session.getSummary()?.roleId)
            assertEquals("not-a-jwt", session.getStatusMessage())
        }
    }
}
