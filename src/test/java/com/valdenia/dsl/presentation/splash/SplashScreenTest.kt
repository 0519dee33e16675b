package com.valdenia.dsl.presentation.splash

import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import th.or.studentloan.app.R

@RunWith(AndroidJUnit4::class)
class SplashScreenTest {
    @Test
    fun launcherShowsTheSplashScreen() {
        ActivityScenario.launch(LoginActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                assertEquals("เวอร์ชัน 4.2.4", activity.findViewById<TextView>(R.id.tvVersion).text.toString())
            }
        }
    }
}
