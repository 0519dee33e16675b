/*
 * Checks that the application's session countdown follows the process lifecycle: it starts on
 * ON_START and stops on ON_STOP. The test calls the app's lifecycle callback directly.
 */
package com.valdenia.dsl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DslApplicationTest {
    @Test
    fun sessionTimerRunsOnlyInTheForeground() {
        val app = ApplicationProvider.getApplicationContext<DslApplication>()
        // The events are passed in by hand, so the real state of the test process does not affect
        // the outcome.
        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        assertTrue(app.countDownSession.started)
        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
        assertFalse(app.countDownSession.started)
    }
}
