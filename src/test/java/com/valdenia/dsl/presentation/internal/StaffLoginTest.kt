/*
 * Exercises the staff log-in reached from the staff entry's menu, and the staff home it leads to.
 * The first test starts the app once and opens the entry. It clicks the login menu item through
 * Robolectric's activity shadow and follows to the login screen. It then makes two attempts that
 * the server refuses, checking each error code among the visible texts. The second test signs in
 * through StaffApp.signedIn and checks the home fragment, the staff member's name and the product
 * menu's title.
 */
package com.valdenia.dsl.presentation.internal

import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.internal.internalhome.InternalHomeActivity
import com.valdenia.dsl.presentation.internal.internalhome.InternalHomeFragment
import com.valdenia.dsl.presentation.internal.internallogin.InternalLoginFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.StaffApp
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** The staff log-in from the staff entry's news menu to the staff home. */
@RunWith(AndroidJUnit4::class)
class StaffLoginTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aWrongPasswordIsRefusedAndTheEmployerProductNeedsTheTaxIdOfAnEmployerTheStaffLooksAfter() {
        StaffApp.startedOnce()
        StaffApp.launchStaffEntry().use { news ->
            news.onActivity { newsActivity ->
                shadowOf(newsActivity).clickMenuItem(R.id.internalLoginBtn)
                // The menu click starts the login screen from the news activity, and follow yields
                // its scenario.
                StaffApp.follow(newsActivity).use { login ->
                    login.onActivity { activity ->
                        StaffApp.fillLogin(activity, "DMS", password = "wrong")
                        activity.findViewById<TextView>(R.id.btnLogin)!!.performClick()
                        // The server's refusal code must appear somewhere in the joined texts, and
                        // the login fragment must stay on screen.
                        assertTrue(AppDriver.settle { "401-RMS-AU20202" in AppDriver.visibleTexts(activity).joinToString() })
                        assertTrue(StaffApp.shown(activity) is InternalLoginFragment)
                        // SLF keeps the button off until a 13-digit tax id is typed.
                        StaffApp.clickText(AppDriver.shownDialog()!!.window!!.decorView, activity.getString(R.string.ok))
                        // A 10-digit tax id for SLF, short of the length the button needs, as the
                        // next assert shows.
                        StaffApp.fillLogin(activity, "SLF", taxId = "0105551234")
                        assertTrue(!activity.findViewById<TextView>(R.id.btnLogin)!!.isEnabled)
                        // A full 13 digits turns the button on, but the tax id is not one the
                        // staff member looks after, so the server refuses with the 403 code.
                        activity.findViewById<android.widget.EditText>(R.id.edtInternalLoginTaxId)!!.setText("9999999999999")
                        assertTrue(activity.findViewById<TextView>(R.id.btnLogin)!!.isEnabled)
                        activity.findViewById<TextView>(R.id.btnLogin)!!.performClick()
                        assertTrue(AppDriver.settle { "403-MOBINT-0000002" in AppDriver.visibleTexts(activity).joinToString() })
                    }
                }
            }
        }
    }

    @Test
    fun staffSignInOpensTheHomeWithTheStaffMemberAndTheProductMenu() {
        StaffApp.signedIn("DMS").use { home ->
            home.onActivity { activity ->
                assertTrue(activity is InternalHomeActivity)
                assertTrue(AppDriver.settle { StaffApp.shown(activity) is InternalHomeFragment })
                // The staff member's name must be shown as a text of its own, not just inside a
                // longer one.
                assertTrue(AppDriver.settle { "เจ้าหน้าที่ ทดสอบ" in AppDriver.visibleTexts(activity) })
                // For a DMS sign-in, the menu title shown must equal the first menu's string
                // resource.
                assertEquals(activity.getString(R.string.internal_home_menu_1),
                    activity.findViewById<TextView>(R.id.tvInternalHomeMenuTitle).text.toString())
            }
        }
    }
}
