/*
 * Edits the borrower's e-mail in two phases. Inside the signed-in home scenario, the test opens
 * the settings tab and the personal-information row and captures the started intent. It then
 * launches EditUserInfoActivity from that intent in a new scenario. There the contact card's edit
 * button opens EditContactInfoFragment, both e-mail fields are filled and the PIN sheet confirms.
 * Last, it reads the user info from the server with ALL and checks the e-mail, the phone number,
 * and the contact card's display.
 */
package com.valdenia.dsl.presentation.edituserinfo

import android.app.VerifyDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.data.remote.DslRmsAPI
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.SignedInProfile
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** Editing the contact from the profile's contact card, confirmed with the PIN. */
@RunWith(AndroidJUnit4::class)
class EditContactInfoTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theBorrowerChangesTheEmailAndTheProfileShowsIt() {
        // use closes the home scenario before the profile screen is launched. Only the captured
        // intent carries over.
        val started = SignedIn.home("1101700203450", "Passw0rd!") { SignedInProfile.keep(it) }.use { scenario ->
            var intent: Intent? = null
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.settingFragment).performClick()
                // The row exists only once the settings tab's screen has loaded, hence the wait
                // with 20_000.
                assertTrue(AppDriver.settle(20_000) { activity.findViewById<View>(R.id.layoutEditUserInfo) != null })
                activity.findViewById<View>(R.id.layoutEditUserInfo).performClick()
                // also stores the popped intent before the null check, because nextStartedActivity
                // hands out each intent once.
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { intent = it } != null })
            }
            intent!!
        }
        ActivityScenario.launch<EditUserInfoActivity>(started).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { LoginFlow.shown(activity)?.view != null })
                LoginFlow.shown(activity)!!.requireView().findViewById<View>(R.id.contact)
                    .findViewById<View>(R.id.btnEditContactInfo).performClick()
                assertTrue(AppDriver.settle { (LoginFlow.shown(activity) as? EditContactInfoFragment)?.view != null })
                val edit = LoginFlow.shown(activity) as EditContactInfoFragment
                edit.binding.edtEmail.editText.setText("somchai.new@example.com")
                edit.binding.edtConfirmEmail.editText.setText("somchai.new@example.com")
                assertTrue(edit.binding.buttonNext.isEnabled)
                edit.binding.buttonNext.performClick()
                // This PIN sheet lives in the edit fragment's child manager, unlike the name
                // form's sheet, which is in its parent manager.
                assertTrue(AppDriver.settle { edit.childFragmentManager.findFragmentByTag("verify_dialog")?.view != null })
                (edit.childFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog).pinView.setText("123456")

                // After the PIN, the flow returns to the main profile screen.
                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is EditUserInfoMainFragment })
                // The e-mail is read back from the server through the test's own Retrofit, not
                // from the screen.
                val held = SignedIn.retrofit(activity).create(DslRmsAPI::class.java).getUserInfo("ALL").blockingGet()
                assertEquals("somchai.new@example.com", held.contact!!.email)
                assertEquals("021234567", held.contact!!.telNo)
                // This is polled, because the card's text changes only once the main screen shows
                // the saved profile.
                assertTrue(AppDriver.settle {
                    // The card is compared with displayEmail, the form the card shows, rather than
                    // with the raw email field.
                    LoginFlow.shown(activity)?.view?.findViewById<View>(R.id.contact)
                        ?.findViewById<TextView>(R.id.tvEmail)?.text?.toString() == held.contact!!.displayEmail
                })
            }
        }
    }
}
