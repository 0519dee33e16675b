/*
 * Walks the representative through signing disbursement DB-6800004, with the server answered by
 * the rule's stub. signingFromDashboard captures the intent started by the dashboard's first
 * disbursement row. toChannel passes step 1 by ticking the legal box and continuing, and toOtp
 * carries on through the citizen-ID channel to the OTP screen and returns it. The tests then use
 * the stub's state to enter the right or a wrong OTP, turn on the DGA feature flag before launch,
 * or change the disbursement's status mid-flow. They check both the screens and the status the
 * stub records.
 */
package com.valdenia.dsl.presentation.loansigndisbursement

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.dashboard.RepresentativeDashboardFragment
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

/**
 * The representative signs the newest disbursement waiting for it, from the dashboard's row through
 * the signing channel to the done screen; DGA is offered only when its flag is on.
 */
@RunWith(AndroidJUnit4::class)
class SignDisbursementTest {
    @get:Rule val stub = StubServerRule()

    /** The intent the representative dashboard's first disbursement row starts. */
    private fun signingFromDashboard(): Intent {
        var started: Intent? = null
        SignedIn.home("3800100345678", "Rep@2024").use { scenario ->
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
                // The dashboard's disbursement list is filled by a server call, so row 0 is tapped
                // only after its adapter has at least one row.
                assertTrue(AppDriver.settle(20_000) {
                    val f = host.childFragmentManager.primaryNavigationFragment as? RepresentativeDashboardFragment
                    (f?.binding?.listDisbursement?.recyclerView?.adapter?.itemCount ?: 0) > 0
                })
                val f = host.childFragmentManager.primaryNavigationFragment as RepresentativeDashboardFragment
                f.binding.listDisbursement.recyclerView.findViewHolderForAdapterPosition(0)!!
                    .itemView.findViewById<View>(R.id.btnDisbursement).performClick()
                // The click's intent is read straight away; nextStartedActivity also removes it
                // from Robolectric's queue.
                started = shadowOf(activity).nextStartedActivity
            }
        }
        return started!!
    }

    /** Step 1 (the document made, confirmed), up to the signing channel screen. */
    private fun toChannel(activity: Activity) {
        // Step 1 is ready once its view model holds the detail; only then are the legal box and
        // the continue button used.
        assertTrue(AppDriver.settle(20_000) {
            (LoginFlow.shown(activity) as? LoanSignDisbursementStep1Fragment)?.signDisbursementViewModel?.detailValue?.value != null
        })
        // The legal checkbox row is ticked before continue, and the wait below expects continue to
        // reach the channel screen.
        activity.findViewById<View>(R.id.layoutCheckBoxLegal).performClick()
        activity.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is LoanSignDisbursementFragment })
    }

    /** Up to the channel screen (DGA not offered: its flag is off), the OTP card, up to the OTP screen. */
    private fun toOtp(activity: Activity): LoanSignDisbursementOtpFragment {
        toChannel(activity)
        // With the feature flag left as the stub has it, the DGA button is gone; the DGA test
        // turns the flag on and does not use this path.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnDGA).visibility)
        activity.findViewById<View>(R.id.btnChannelCitizenId).performClick()
        // The OTP channel screen must list at least one channel before Next is pressed.
        assertTrue(AppDriver.settle {
            ((LoginFlow.shown(activity) as? LoanSignDisbursementOtpChannelFragment)?.adapter?.itemCount ?: 0) > 0
        })
        activity.findViewById<TextView>(R.id.btnNext).performClick()
        // The stub's otpCode looks up the code by this reference text, so the OTP screen counts as
        // ready only once the text is filled.
        assertTrue(AppDriver.settle {
            (LoginFlow.shown(activity) as? LoanSignDisbursementOtpFragment)?.binding?.tvReference?.text?.isNotEmpty() == true
        })
        return LoginFlow.shown(activity) as LoanSignDisbursementOtpFragment
    }

    @Test
    fun theRepresentativeSignsWithTheOtpAndTheDisbursementGoesToTheInstitute() {
        ActivityScenario.launch<LoanSignDisbursementActivity>(signingFromDashboard()).use { scenario ->
            scenario.onActivity { activity ->
                val otp = toOtp(activity)
                // The stub gives back the code it issued for this reference. Nothing is pressed
                // after setText, and the wait that follows expects the done screen.
                otp.binding.etOtp.setText(stub.state().otpCode(otp.binding.tvReference.text.toString()))
                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is LoanSignDisbursementCompleteFragment })
                // The done screen shows the number without the DB- prefix, formatted through the
                // loan_disbursement_no string.
                assertEquals(
                    activity.getString(R.string.loan_disbursement_no, "6800004"),
                    activity.findViewById<TextView>(R.id.tvNo).text.toString()
                )
                // After a correct OTP, the stub records DSB_INST_VER for the disbursement.
                assertEquals("DSB_INST_VER", stub.state().disbursementStatus("DB-6800004"))
            }
        }
    }

    @Test
    fun aWrongOtpIsToldAndTheDisbursementStillWaitsForTheRepresentative() {
        ActivityScenario.launch<LoanSignDisbursementActivity>(signingFromDashboard()).use { scenario ->
            scenario.onActivity { activity ->
                val otp = toOtp(activity)
                val right = stub.state().otpCode(otp.binding.tvReference.text.toString())
                // The wrong code only has to differ from the right one: 000000 is used, or 111111
                // when 000000 happens to be right.
                otp.binding.etOtp.setText(if (right == "000000") "111111" else "000000")
                // The notice must begin with the expected Thai message, and the flow must stay on
                // the OTP screen.
                assertTrue(AppDriver.settle { LoginFlow.notice(activity).startsWith("รหัส OTP ไม่ถูกต้อง") })
                assertTrue(LoginFlow.shown(activity) is LoanSignDisbursementOtpFragment)
                // The stub's status is unchanged, so the disbursement still waits for the
                // representative.
                assertEquals("DSB_WAIT_E_SIGN_A", stub.state().disbursementStatus("DB-6800004"))
            }
        }
    }

    @Test
    fun withItsFlagOnDgaIsOfferedAndOpensTheSigningPageForTheRepresentativesPart() {
        // The flag's display property is set to Y on the stub before the activity launches, so the
        // channel screen offers DGA.
        stub.state().masterItem("FEATURES_CONFIG", "DGA_SIGN_DISBURSEMENT")!!.addProperty("display", "Y")
        ActivityScenario.launch<LoanSignDisbursementActivity>(signingFromDashboard()).use { scenario ->
            scenario.onActivity { activity ->
                toChannel(activity)
                activity.findViewById<View>(R.id.btnDGA).performClick()
                var url: String? = null
                // Only an ACTION_VIEW intent counts; any other started intent is taken from the
                // queue and skipped while waiting, and the view intent's data string is kept.
                assertTrue(AppDriver.settle {
                    shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { url = it.dataString } != null
                })
                // The stub resolves the URL to the JSON link it recorded; its fields give the
                // kind, the disbursement and person type A.
                val link = stub.state().webLink(url!!)!!
                assertEquals("DGA", link.get("kind").asString)
                assertEquals("DB-6800004", link.get("disbursementID").asString)
                assertEquals("A", link.get("personTypeCode").asString)
                // After the link is handed to the view intent, the activity is finishing.
                assertTrue(activity.isFinishing)
            }
        }
    }

    @Test
    fun paotangForADisbursementNoLongerWaitingIsRefusedOnTheChannelScreen() {
        ActivityScenario.launch<LoanSignDisbursementActivity>(signingFromDashboard()).use { scenario ->
            scenario.onActivity { activity ->
                toChannel(activity)
                // The status changes on the stub after step 1 has loaded, so only the Paotang
                // request made from the channel screen sees a disbursement no longer waiting.
                stub.state().disbursementById("DB-6800004")!!.addProperty("disburseStatusCode", "DSB_INST_VER")
                activity.findViewById<View>(R.id.btnChannelPaotang).performClick()
                assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription) != null })
                val text = AppDriver.shownDialog()!!.findViewById<TextView>(R.id.tvDescription).text.toString()
                // The text is passed as the assertion message, so a failure shows the whole dialog
                // text.
                assertTrue(text, text.endsWith("[Code : 422-LOS-0000042]"))
                assertTrue(LoginFlow.shown(activity) is LoanSignDisbursementFragment)
                // Nothing was started: the refusal keeps the user on the channel screen.
                assertEquals(null, shadowOf(activity).nextStartedActivity)
            }
        }
    }
}
