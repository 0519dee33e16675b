/*
 * Drives the profile's work-info edit end to end under Robolectric, against the server that
 * StubServerRule provides. `openProfile` signs in, opens settings and taps the edit-user-info
 * entry, then captures the intent that entry starts. Each test launches `EditUserInfoActivity`
 * with that intent in a scenario of its own. From the main edit screen a test taps the work card's
 * edit button and waits through `AppDriver.settle` for `EditWorkInfoFragment` before it reads the
 * fragment's binding. One test picks an occupation in the bottom-sheet picker, confirms with the
 * PIN and checks both the server's stored value and the refreshed card; the other checks the
 * salary validation.
 */
package com.valdenia.dsl.presentation.edituserinfo

import android.app.BottomSheetSearchDialogFragment
import android.app.VerifyDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** The profile's work edit, from the main screen's work card. */
@RunWith(AndroidJUnit4::class)
class EditWorkInfoTest {
    /**
     * As a JUnit rule it is applied around every test, so each test signs in against the server
     * this rule provides.
     */
    @get:Rule val stub = StubServerRule()

    /**
     * Returns the intent instead of launching it, because `use` closes the home scenario before
     * the profile activity starts; `SignedInProfile.keep` runs in the sign-in callback.
     */
    private fun openProfile(): Intent =
        SignedIn.home("1101700203450", "Passw0rd!") { SignedInProfile.keep(it) }.use { scenario ->
            var intent: Intent? = null
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.settingFragment).performClick()
                // The settings screen fills in after the click, so its edit entry gets the longer
                // 20 000 ms wait before it is looked up and tapped.
                assertTrue(AppDriver.settle(20_000) { activity.findViewById<View>(R.id.layoutEditUserInfo) != null })
                activity.findViewById<View>(R.id.layoutEditUserInfo).performClick()
                // `nextStartedActivity` takes the recorded intent off the shadow, so it is stored
                // in `intent` inside the predicate rather than read again afterwards.
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { intent = it } != null })
            }
            // The `!!` holds because the assertion above already failed the test if no intent was
            // recorded.
            intent!!
        }

    /** Taps the occupation field and the picker's row reading [text]. */
    private fun pickOccupation(form: EditWorkInfoFragment, text: String) {
        form.binding.selectOccupation.performClick()
        // Written by the settle predicate on each poll and read once the predicate returns true.
        var row: View? = null
        assertTrue(AppDriver.settle {
            // The sheet is searched again on each poll because it is added only after the click is
            // processed; a sheet whose view is not yet created is skipped.
            val sheet = form.childFragmentManager.fragments
                .filterIsInstance<BottomSheetSearchDialogFragment<*>>().firstOrNull { it.view != null }
            val list = sheet?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            // The list gets no layout pass of its own here, so it is measured at width 1080 and at
            // most 4000 high and then laid out; until then `childCount` is zero and no row can
            // match.
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list?.layout(0, 0, 1080, list.measuredHeight)
            // Only attached children are scanned, so a row below the laid-out height is not found;
            // a missing list gives an empty list and the poll simply returns false.
            row = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()
                .firstOrNull { it.findViewById<TextView>(R.id.tvName).text.toString() == text }
            row != null
        })
        // The `!!` holds because the settle above asserted that a matching row was found.
        row!!.performClick()
    }

    @Test
    fun theBorrowerChangesTheOccupationWithThePinAndTheProfileShowsIt() {
        ActivityScenario.launch<EditUserInfoActivity>(openProfile()).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { LoginFlow.shown(activity)?.view != null })
                LoginFlow.shown(activity)!!.requireView().findViewById<View>(R.id.work)
                    .findViewById<View>(R.id.btnEditWorkInfo).performClick()
                assertTrue(AppDriver.settle { (LoginFlow.shown(activity) as? EditWorkInfoFragment)?.view != null })
                val form = LoginFlow.shown(activity) as EditWorkInfoFragment
                // The form opens filled with the signed-in profile's current work details, and the
                // salary is shown with a thousands separator.
                assertEquals("พนักงานบริษัท", form.binding.tvOccupation.text.toString())
                assertEquals("บริษัท ตัวอย่าง จำกัด", form.binding.etCompany.text.toString())
                assertEquals("25,000", form.binding.etSalary.text.toString())

                pickOccupation(form, "ไม่ได้ประกอบอาชีพ")
                // This choice hides the work details block and leaves save enabled.
                assertEquals(View.GONE, form.binding.layoutWorkInfo.visibility)
                assertTrue(form.binding.btnSaveWorkInfo.isEnabled)
                form.binding.btnSaveWorkInfo.performClick()
                // Save asks for the PIN first, in a dialog tagged verify_dialog. Setting six
                // digits on its `pinView` submits it with no further tap.
                assertTrue(AppDriver.settle { form.childFragmentManager.findFragmentByTag("verify_dialog")?.view != null })
                (form.childFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog).pinView.setText("123456")

                // Once the PIN is accepted, the activity goes back to the main edit fragment.
                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is EditUserInfoMainFragment })
                // The stored profile is read straight from the server through the signed-in
                // Retrofit instance, so this check does not depend on what the screen shows.
                val held = SignedIn.retrofit(activity).create(DslRmsAPI::class.java).getUserInfo("ALL").blockingGet()
                assertEquals("00", held.addresses!!.workInfo!!.occupation)
                // The work card refreshes after the save, so its occupation text is polled instead
                // of read once.
                assertTrue(AppDriver.settle {
                    LoginFlow.shown(activity)?.view?.findViewById<View>(R.id.work)
                        ?.findViewById<TextView>(R.id.tvOccupation)?.text?.toString() == "ไม่ได้ประกอบอาชีพ"
                })
            }
        }
    }

    @Test
    fun aZeroIncomeIsFlaggedAndKeepsSaveOff() {
        ActivityScenario.launch<EditUserInfoActivity>(openProfile()).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { LoginFlow.shown(activity)?.view != null })
                LoginFlow.shown(activity)!!.requireView().findViewById<View>(R.id.work)
                    .findViewById<View>(R.id.btnEditWorkInfo).performClick()
                assertTrue(AppDriver.settle { (LoginFlow.shown(activity) as? EditWorkInfoFragment)?.view != null })
                val form = LoginFlow.shown(activity) as EditWorkInfoFragment
                // Setting the text runs the salary validation at once, so the error's visibility
                // is asserted with no settle.
                form.binding.etSalary.setText("0")
                assertEquals(View.VISIBLE, form.binding.tvErrorSalary.visibility)
                assertTrue(!form.binding.btnSaveWorkInfo.isEnabled)
                // A positive amount hides the error again.
                form.binding.etSalary.setText("30000")
                assertEquals(View.GONE, form.binding.tvErrorSalary.visibility)
            }
        }
    }
}
