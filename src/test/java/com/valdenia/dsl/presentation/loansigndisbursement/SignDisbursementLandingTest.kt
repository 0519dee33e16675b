/*
 * Covers the services tab's list of disbursements waiting for the user's signature, and the error
 * path of its search. The representative's test launches the intent captured from the services
 * item and expects four rows. It then checks that a row's button opens step 1 for that row. The
 * guarantor's test starts the activity with a bare intent and expects the server's refusal code in
 * a dialog whose OK button finishes the activity.
 */
package com.valdenia.dsl.presentation.loansigndisbursement

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.service.ServiceFragment
import com.valdenia.dsl.testing.AppDriver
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

/** The services menu's list of disbursements waiting for the user's signature. */
@RunWith(AndroidJUnit4::class)
class SignDisbursementLandingTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theRepresentativePicksAWaitingDisbursementAndStep1OpensIt() {
        var started: Intent? = null
        SignedIn.home("3800100345678", "Rep@2024").use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                assertTrue(AppDriver.settle {
                    activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)
                        ?.childFragmentManager?.primaryNavigationFragment is ServiceFragment
                })
                activity.findViewById<View>(R.id.layoutSignDisbursement).performClick()
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
            }
        }
        ActivityScenario.launch<LoanSignDisbursementActivity>(started!!).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(LoginFlow.shown(activity) is LoanSignDisbursementLandingFragment)
                val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
                // The wait needs both the four rows and the first row's holder, since the holder
                // is read right after.
                assertTrue(AppDriver.settle(20_000) { list.adapter?.itemCount == 4 && list.findViewHolderForAdapterPosition(0) != null })
                val row = list.findViewHolderForAdapterPosition(0)!!.itemView
                // The row's displayed number is read before the tap, so step 1's id can be checked
                // against it.
                val no = row.findViewById<TextView>(R.id.tvDisbursementNo).text.toString()
                row.findViewById<View>(R.id.btnDisbursement).performClick()
                assertTrue(AppDriver.settle(20_000) {
                    (LoginFlow.shown(activity) as? LoanSignDisbursementStep1Fragment)?.signDisbursementViewModel?.detailValue?.value != null
                })
                // Step 1's id is the row number with a DB- prefix; for example, a row showing
                // 6800004 gives DB-6800004.
                assertEquals("DB-$no", (LoginFlow.shown(activity) as LoanSignDisbursementStep1Fragment).signDisbursementViewModel.idValue.value)
            }
        }
    }

    @Test
    fun aSearchTheServerRefusesShowsItsCodeAndOkClosesTheScreen() {
        // A guarantor is no party to disbursements: the stand-in refuses its person type.
        SignedIn.home("3100600123450", "Guar@1234").use { }
        // The sign-in above is all the setup needed; the refusal comes when this activity searches
        // with the guarantor's person type.
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanSignDisbursementActivity::class.java)
        ActivityScenario.launch<LoanSignDisbursementActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { AppDriver.shownDialog() != null })
                val dialog = AppDriver.shownDialog()!!
                // The dialog's description must contain the server's error code 400-LOS-0000012.
                assertTrue(dialog.findViewById<TextView>(R.id.tvDescription).text.contains("400-LOS-0000012"))
                dialog.findViewById<View>(R.id.buttonOk).performClick()
                // Pressing OK on the error dialog finishes the activity.
                assertTrue(AppDriver.settle { activity.isFinishing })
            }
        }
    }
}
