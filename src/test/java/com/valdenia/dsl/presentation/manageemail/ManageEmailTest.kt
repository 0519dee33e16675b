/*
 * Goes from the delete-account menu of the settings tab to the e-mail settings, turns one
 * notification off and checks that the change reached the server. FromSettings.open, given a
 * citizen ID and password, opens DeleteAccountActivity. The test captures the Intent that starts
 * the e-mail screen and relaunches ManageEmailActivity from it in a second ActivityScenario. The
 * saved settings are then read back through the signed-in Retrofit client, so the final check
 * covers what the server returns, not the screen.
 */
package com.valdenia.dsl.presentation.manageemail

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.data.remote.DslRmsAPI
import com.valdenia.dsl.presentation.deleteaccount.DeleteAccountActivity
import com.valdenia.dsl.presentation.deleteaccount.DeleteAccountFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.FromSettings
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** The e-mail settings, reached from the delete-account menu of the settings tab. */
@RunWith(AndroidJUnit4::class)
class ManageEmailTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aSwitchedOffSettingIsSavedAndTheProfileShowsIt() {
        // Declared outside the first block so the captured Intent can launch the next activity
        // after that scenario ends.
        var started: Intent? = null
        FromSettings.open(R.id.layoutDeleteAccount, DeleteAccountActivity::class.java, "1101700203450", "Passw0rd!") { activity ->
            assertTrue(AppDriver.settle { LoginFlow.shown(activity) is DeleteAccountFragment })
            assertTrue(activity.findViewById<View>(R.id.cvManageEmail).performClick())
            // The also call stores the first Intent started, which also ends the wait.
            assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
        }
        assertEquals(ManageEmailActivity::class.java.name, started!!.component?.className)
        ActivityScenario.launch<ManageEmailActivity>(started).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
                // Row 1 is the second setting, the receipt notification, which starts switched on.
                assertTrue(AppDriver.settle { list.findViewHolderForAdapterPosition(1) != null })
                val receipt = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SwitchCompat>(R.id.swManageEmail)
                assertTrue(receipt.isChecked)
                receipt.performClick()
                // Waits until the submit button is enabled after the switch changes.
                assertTrue(AppDriver.settle { activity.findViewById<View>(R.id.btnSubmit).isEnabled })
                activity.findViewById<View>(R.id.btnSubmit).performClick()
                // Submitting shows a dialog; its OK button confirms and leads to
                // ManageEmailCompleteFragment.
                assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<View>(R.id.buttonOk) != null })
                AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is ManageEmailCompleteFragment })
                val settings = SignedIn.retrofit(activity).create(DslRmsAPI::class.java).getUserInfo("ALL").blockingGet()
                    .emailSettingInfo!!.settings.associate { it.templateId to it.value }
                // Only RECEIPT changed to "N"; PAYMENT_DUE keeps "Y".
                assertEquals(mapOf("PAYMENT_DUE" to "Y", "RECEIPT" to "N"), settings)
            }
        }
    }
}
