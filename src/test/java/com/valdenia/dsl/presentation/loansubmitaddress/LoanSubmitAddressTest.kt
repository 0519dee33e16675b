/*
 * Drives the address step of a loan application against the stub server held by the stub rule.
 * openLanding signs in, opens the loan item from the services tab and launches the captured intent
 * as LoanSubmitActivity; openAddresses, giveResidence and pick build on it in that order. After
 * the scenarios close, each test reads application LA-2025-0042 back from stub.state(), so the
 * assertions cover both the screens and what the app sent. Screens are found through shown, which
 * reads the nav host's primary navigation fragment.
 */
package com.valdenia.dsl.presentation.loansubmitaddress

import android.app.Activity
import android.app.BottomSheetSearchDialogFragment
import android.app.VerifyDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitActivity
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import com.valdenia.dsl.presentation.service.ServiceFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/**
 * The application's addresses: a borrower whose application waits at LN_CFM_MOI goes on from
 * the landing to the address step, gives the addresses, confirms them with the PIN and the
 * application goes on to its documents.
 */
@RunWith(AndroidJUnit4::class)
class LoanSubmitAddressTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Returns null when there is no navHostFragment. The cast throws if the activity is not an
     * AppCompatActivity.
     */
    private fun shown(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** Signs in, opens the loan application from the services tab and hands its landing to [check]. */
    private fun openLanding(check: (Activity, LoanSubmitLandingFragment) -> Unit) {
        // This is filled inside the home scenario and read after that scenario has closed, which
        // is why it is a var outside the lambda.
        var started: Intent? = null
        SignedIn.home("3400100567895", "Apply#2025").use { home ->
            home.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { activity.findViewById<View>(R.id.serviceFragment) != null })
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                assertTrue(AppDriver.settle { shown(activity) is ServiceFragment })
                activity.findViewById<View>(R.id.layoutLoan).performClick()
                // peek leaves the recorded start in place. nextStartedActivity on the next line
                // takes it, so a second read would find nothing.
                assertTrue(AppDriver.settle { shadowOf(activity).peekNextStartedActivity() != null })
                started = shadowOf(activity).nextStartedActivity
            }
        }
        // Robolectric only records the start, so the captured intent is launched here as its own
        // scenario.
        ActivityScenario.launch<LoanSubmitActivity>(started).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle {
                    (shown(activity) as? LoanSubmitLandingFragment)?.binding?.progress?.rootView?.visibility == View.VISIBLE
                })
                // The cast holds because the wait above passes only once the landing is shown with
                // its progress section visible.
                check(activity, shown(activity) as LoanSubmitLandingFragment)
            }
        }
    }

    /** From the landing's continue to the address step, once the house register has come. */
    private fun openAddresses(check: (Activity, LoanSubmitAddressFragment) -> Unit) = openLanding { activity, landing ->
        landing.binding.progress.btnContinue.performClick()
        // The fragment's postalCode reaching "40000" is taken as the sign that the house register
        // has arrived.
        assertTrue(AppDriver.settle {
            (shown(activity) as? LoanSubmitAddressFragment)?.postalCode == "40000"
        })
        val step = shown(activity) as LoanSubmitAddressFragment
        // This is checked before check runs, so each test starts from the same loaded register.
        assertEquals("7", step.binding.e.b.d.text.toString())
        check(activity, step)
    }

    /** Taps [field] inside [section] of [screen] and the row reading [text] in the picker it opens. */
    private fun pick(screen: Fragment, section: View, field: Int, text: String) {
        // Tapping the field opens the picker. The loop below looks for its sheet among the
        // screen's child fragments, not the activity's.
        section.findViewById<View>(field).performClick()
        var row: View? = null
        var seen = listOf<String>()
        val found = AppDriver.settle {
            // Only a sheet that is added and has its view counts, so a sheet still being torn down
            // after an earlier pick is passed over.
            val sheet = screen.childFragmentManager.fragments
                .filterIsInstance<BottomSheetSearchDialogFragment<*>>().firstOrNull { it.isAdded && it.view != null }
            val list = sheet?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            // The list is measured at exactly 1080 wide and at most 4000 high, then laid out at
            // that height, so its rows exist as children. Rows below that height would not be
            // children and could not be found.
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list?.layout(0, 0, 1080, list.measuredHeight)
            val rows = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()
            // Each fragment appears as its simple class name with isAdded appended, e.g.
            // "BottomSheetSearchDialogFragmenttrue", followed by the row texts. This is used only
            // in the failure message.
            seen = screen.childFragmentManager.fragments.map { it.javaClass.simpleName + it.isAdded } +
                rows.map { it.findViewById<TextView>(R.id.tvName).text.toString() }
            // The match is on the whole tvName text, so text must equal the row exactly.
            row = rows.firstOrNull { it.findViewById<TextView>(R.id.tvName).text.toString() == text }
            row != null
        }
        assertTrue("no row $text in $seen", found)
        row!!.performClick()
        // This wait is not asserted, so pick returns even if a sheet is still added when the wait
        // gives up.
        AppDriver.settle { screen.childFragmentManager.fragments.none { it is BottomSheetSearchDialogFragment<*> && it.isAdded } }
    }

    /** Another residence, picked through the province, district and sub-district pickers. */
    private fun giveResidence(step: LoanSubmitAddressFragment, houseNo: String) {
        step.binding.f.d.performClick()
        val form = step.binding.f.b
        form.g.setText(houseNo)
        // Every picker is opened through form.b, and each call waits for its own sheet and row
        // before the next one starts.
        pick(step, form.b, R.id.layoutSelectProvince, "เชียงใหม่")
        pick(step, form.b, R.id.layoutSelectDistrict, "เมืองเชียงใหม่")
        pick(step, form.b, R.id.layoutSelectSubDistrict, "ศรีภูมิ")
        // binding.g.p and then binding.c.c are tapped after the three picks. The tests read
        // binding.b's enabled state only after these taps.
        step.binding.g.p.performClick()
        step.binding.c.c.performClick()
    }

    @Test
    fun theAddressesAreConfirmedWithThePinAndTheApplicationGoesOnToItsDocuments() {
        openAddresses { activity, step ->
            giveResidence(step, "99/1")
            // binding.b must be enabled with the residence complete before it is tapped.
            assertTrue(step.binding.b.isEnabled)
            step.binding.b.performClick()
            assertTrue(AppDriver.settle { shown(activity) is LoanSubmitAddressConfirmFragment })
            val confirm = shown(activity) as LoanSubmitAddressConfirmFragment
            confirm.binding.confirm.layoutCheckBoxLegal.performClick()
            confirm.binding.buttonNext.performClick()
            // The verify_dialog is looked up in the confirm fragment's parent manager.
            assertTrue(AppDriver.settle { confirm.parentFragmentManager.findFragmentByTag("verify_dialog") is VerifyDialog })
            (confirm.parentFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog).pinView.setText("135790")
            // This step and the other calls that end at the server get 10_000 as the settle bound.
            // The screen waits use no argument.
            assertTrue(AppDriver.settle(10_000) { shown(activity) is LoanSubmitAddressCompleteFragment })
        }
        // The values below are the ones the app sent to the stub server during the flow above.
        val app = stub.state().loanApp("LA-2025-0042")
        assertEquals("LN_ATCH_DOC", app.get("appStatusCode").asString)
        val residence = app.getAsJsonObject("addresses").getAsJsonObject("residenceAddr")
        assertEquals("99/1", residence.get("addressNo").asString)
        // The stub server stores 500101 for the sub-district row that giveResidence picks, and
        // deliveryAs is expected as "R".
        assertEquals("500101", residence.get("subDistrictCode").asString)
        assertEquals("R", app.getAsJsonObject("addresses").get("deliveryAs").asString)
        // The landing now shows the application at its new step.
        openLanding { _, landing ->
            assertEquals("รอแนบเอกสารประกอบคำขอกู้ยืม", landing.binding.progress.tvStatus.text.toString())
        }
    }

    /** Gives the addresses, saves them and opens the confirm screen, its consent ticked. */
    private fun toConfirm(activity: Activity, step: LoanSubmitAddressFragment): LoanSubmitAddressConfirmFragment {
        giveResidence(step, "99/1")
        step.binding.b.performClick()
        assertTrue(AppDriver.settle { shown(activity) is LoanSubmitAddressConfirmFragment })
        val confirm = shown(activity) as LoanSubmitAddressConfirmFragment
        confirm.binding.confirm.layoutCheckBoxLegal.performClick()
        return confirm
    }

    /**
     * Two refusals happen in one run: an empty house number keeps binding.b off, and PIN "000000"
     * is refused on the sheet.
     */
    @Test
    fun anIncompleteAddressOrAWrongPinGoesNoFurther() {
        openAddresses { activity, step ->
            // Without a house number the residence is incomplete: Next stays off.
            giveResidence(step, "")
            assertTrue(!step.binding.b.isEnabled)
            // setText alone is not relied on. The next line calls the field's focus listener as
            // though the field lost focus, and only then is binding.b checked.
            step.binding.f.b.g.setText("99/1")
            step.binding.f.b.g.onFocusChangeListener.onFocusChange(step.binding.f.b.g, false)
            assertTrue(step.binding.b.isEnabled)
            // A wrong PIN is refused on the sheet with the stand-in's reason; nothing is submitted.
            step.binding.b.performClick()
            assertTrue(AppDriver.settle { shown(activity) is LoanSubmitAddressConfirmFragment })
            val confirm = shown(activity) as LoanSubmitAddressConfirmFragment
            // The confirm's buttonNext stays off before the consent is ticked.
            assertTrue(!confirm.binding.buttonNext.isEnabled)
            confirm.binding.confirm.layoutCheckBoxLegal.performClick()
            confirm.binding.buttonNext.performClick()
            assertTrue(AppDriver.settle { confirm.parentFragmentManager.findFragmentByTag("verify_dialog") is VerifyDialog })
            val sheet = confirm.parentFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog
            sheet.pinView.setText("000000")
            // The refusal shows in the sheet's tvError, and its text carries "401-RMS-AU20501"
            // from the stub server. The shown fragment stays the confirm.
            assertTrue(AppDriver.settle { sheet.tvError.visibility == View.VISIBLE })
            assertTrue(sheet.tvError.text.toString().contains("401-RMS-AU20501"))
            assertTrue(shown(activity) is LoanSubmitAddressConfirmFragment)
        }
        // The status is still the one the application waited at, so nothing was submitted.
        assertEquals("LN_CFM_MOI", stub.state().loanApp("LA-2025-0042").get("appStatusCode").asString)
    }

    /**
     * The address step is run twice from sign-in: first with no addresses held, then after an
     * empty addresses object is added.
     */
    @Test
    fun theHouseRegisterCanBeSentForTheRegistrysCheckOnceTheAddressesAreKept() {
        openAddresses { activity, step ->
            val link = step.binding.e.c
            // single throws unless the link holds exactly one ClickableSpan. Its onClick is called
            // directly rather than through a touch on the text.
            val span = (link.text as android.text.Spanned)
                .getSpans(0, link.text.length, android.text.style.ClickableSpan::class.java).single()
            // Before any address is kept the stand-in refuses the check with its reason.
            span.onClick(link)
            assertTrue(AppDriver.settle { AppDriver.shownDialog() != null })
            AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
            assertTrue(AppDriver.settle { AppDriver.visibleTexts(activity).any { it.contains("กรุณาบันทึกที่อยู่ก่อน") } })
            // After the refusal text, a following dialog's OK is tapped only if a dialog is shown.
            AppDriver.shownDialog()?.findViewById<View>(R.id.buttonOk)?.performClick()
        }
        // With the addresses kept, the check is asked and the application waits for the registry.
        stub.state().loanApp("LA-2025-0042").add("addresses", com.google.gson.JsonObject())
        openAddresses { activity, step ->
            val link = step.binding.e.c
            (link.text as android.text.Spanned)
                .getSpans(0, link.text.length, android.text.style.ClickableSpan::class.java).single().onClick(link)
            assertTrue(AppDriver.settle { AppDriver.shownDialog() != null })
            AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
            // With addresses kept, acknowledging the dialog leads to the registry completion
            // screen.
            assertTrue(AppDriver.settle(10_000) { shown(activity) is LoanSubmitAddressDopaCompleteFragment })
        }
        assertEquals("LN_WAIT_MOI", stub.state().loanApp("LA-2025-0042").get("appStatusCode").asString)
    }
}
