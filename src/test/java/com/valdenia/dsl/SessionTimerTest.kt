package com.valdenia.dsl

import android.app.AuthToken
import android.app.BaseActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The idle timer that a sign-in starts and that ends an idle session. */
@RunWith(AndroidJUnit4::class)
class SessionTimerTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun signingInStartsTheTimerAMinuteShortOfTheTokenAndItEndsTheIdleSession() {
        SignedIn.atLogin("1101700203450", "Passw0rd!") { activity ->
            val timer = (activity as BaseActivity).sessionTimer
            val session = ViewModelProvider(activity)[MainViewModel::class.java].getSession()
            // The stand-in's access token lasts 1800 s; the role came from the token.
            assertEquals((1800L - 60) * 1000, timer.timeoutMillis)
            assertEquals("BORROWER", session.getSummary()?.roleId)
            assertNotNull(timer.timer)
            var ended = false
            timer.callback = object : android.app.Callbacks {
                override fun onStart() { ended = true }
                override fun onProgress(progress: Long) {}
            }
            ShadowLooper.idleMainLooper(timer.timeoutMillis - 30_000, TimeUnit.MILLISECONDS)
            assertFalse(timer.paused)
            ShadowLooper.idleMainLooper(60_000, TimeUnit.MILLISECONDS)
            assertTrue(timer.paused && ended)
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
