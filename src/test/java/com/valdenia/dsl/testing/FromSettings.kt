package com.valdenia.dsl.testing

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import com.valdenia.dsl.presentation.home.HomeActivity
import com.valdenia.dsl.presentation.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/**
 * Opens a screen from the settings menu as the user does: signs in (SignedIn.home), opens the
 * settings tab, taps the menu row [rowId] and launches the activity that the tap started, which
 * must be [expected].
 */
object FromSettings {
    fun <A : Activity> open(
        rowId: Int,
        expected: Class<A>,
        citizenId: String = "3100600123450",
        password: String = "Guar@1234",
        check: (A) -> Unit
    ) {
        val started = SignedIn.home(citizenId, password).use { scenario ->
            var intent: Intent? = null
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.settingFragment).performClick()
                assertTrue(AppDriver.settle(20_000) { shownInHome(activity) is SettingFragment })
                activity.findViewById<View>(rowId).performClick()
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { intent = it } != null })
            }
            intent!!
        }
        assertEquals(expected.name, started.component?.className)
        ActivityScenario.launch<A>(started).use { scenario -> scenario.onActivity { check(it) } }
    }

    private fun shownInHome(activity: HomeActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment
}
