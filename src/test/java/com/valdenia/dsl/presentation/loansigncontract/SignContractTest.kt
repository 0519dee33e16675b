/*
 * Tests the guarantor's contract-signing flow under Robolectric against the stub server.
 * Robolectric records started activities instead of starting them. So the signing intent is
 * captured in one scenario, from the dashboard or the services tab, and launched in a second.
 * toChannel and toOtp walk step 1, step 2 and the channel screen, waiting after each tap for a
 * view-model value or a fragment before the next tap. Tests then sign with the OTP, pick the web
 * channel, or change server state to provoke a refusal.
 */
package com.valdenia.dsl.presentation.loansigncontract

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.dashboard.GuarantorDashboardFragment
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

/**
 * The guarantor signs the contract that waits for them, from the dashboard's button to the done
 * screen; the services tab lists the contracts to sign.
 */
@RunWith(AndroidJUnit4::class)
class SignContractTest {
    /**
     * Per-test server state, which holds the contract and its status.
     */
    @get:Rule val stub = StubServerRule()

    /** The intent the guarantor dashboard's contract button starts. */
    private fun signingFromDashboard(): Intent {
        // Assigned inside onActivity, which runs synchronously on the main looper under
        // Robolectric, so it is set before use() returns.
        var started: Intent? = null
        SignedIn.home("3100600123450", "Guar@1234").use { scenario ->
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
                // A 20-second limit, because the dashboard loads after sign-in.
                assertTrue(AppDriver.settle(20_000) {
                    val f = host.childFragmentManager.primaryNavigationFragment as? GuarantorDashboardFragment
                    (f?.view?.findViewById<View>(R.id.listContract)?.findViewById<RecyclerView>(R.id.recyclerView)
                        ?.adapter?.itemCount ?: 0) > 0
                })
                val list = host.requireView().findViewById<View>(R.id.listContract).findViewById<RecyclerView>(R.id.recyclerView)
                // findViewHolderForAdapterPosition is null until the row is laid out, so the !!
                // fails the test if row 0 is missing.
                list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnContract).performClick()
                // nextStartedActivity removes the intent from Robolectric's queue.
                started = shadowOf(activity).nextStartedActivity
            }
        }
        // The !! fails the test if the button started no activity.
        return started!!
    }

    /** Step 1 (the contract, confirmed), step 2 (consent given), the channel screen. */
    internal fun toChannel(activity: Activity) {
        // Waits for the contract detail, since the checkbox and Continue act on a loaded contract.
        assertTrue(AppDriver.settle(20_000) {
            (LoginFlow.shown(activity) as? LoanSignContractStep1Fragment)?.contractViewModel?.contractDetail?.value != null
        })
        activity.findViewById<View>(R.id.layoutCheckBoxLegal).performClick()
        activity.findViewById<View>(R.id.btnContinue).performClick()
        // Step 2 is ready once its loan number is filled in.
        assertTrue(AppDriver.settle {
            (LoginFlow.shown(activity) as? LoanSignContractStep2Fragment)?.loanNumber?.isNotEmpty() == true
        })
        activity.findViewById<View>(R.id.radioButtonAgree).performClick()
        activity.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(AppDriver.settle { LoginFlow.shown(activity) is LoanSignContractFragment })
    }

    /** Up to the channel screen, then the OTP channel, up to the OTP screen. */
    private fun toOtp(activity: Activity): LoanSignContractOtpFragment {
        toChannel(activity)
        // Chooses the OTP channel, whose button id is btnChannelCitizenId.
        activity.findViewById<View>(R.id.btnChannelCitizenId).performClick()
        // The OTP channel list must have items before Next can send the request.
        assertTrue(AppDriver.settle {
            ((LoginFlow.shown(activity) as? LoanSignContractOtpChannelFragment)?.adapter?.itemCount ?: 0) > 0
        })
        activity.findViewById<TextView>(R.id.btnNext).performClick()
        // A non-empty reference means an OTP was issued. The server keys its code by that
        // reference.
        assertTrue(AppDriver.settle {
            (LoginFlow.shown(activity) as? LoanSignContractOtpFragment)?.binding?.tvReference?.text?.isNotEmpty() == true
        })
        // A plain cast is safe here, because settle has just confirmed the fragment's type.
        return LoginFlow.shown(activity) as LoanSignContractOtpFragment
    }

    /** Back from step 2, one tap confirms the contract again. */
    @Test
    fun backFromStepTwoOneTapConfirmsTheContractAgain() {
        ActivityScenario.launch<LoanSignContractActivity>(signingFromDashboard()).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    (LoginFlow.shown(activity) as? LoanSignContractStep1Fragment)?.contractViewModel?.contractDetail?.value != null
                })
                activity.findViewById<View>(R.id.layoutCheckBoxLegal).performClick()
                activity.findViewById<View>(R.id.btnContinue).performClick()
                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is LoanSignContractStep2Fragment })
                // Goes back from step 2 to step 1.
                activity.onBackPressedDispatcher.onBackPressed()
                assertTrue(AppDriver.settle { (LoginFlow.shown(activity) as? LoanSignContractStep1Fragment)?.view != null })
                activity.findViewById<View>(R.id.layoutCheckBoxLegal).performClick()
                // One tap turning Continue on means the checkbox came back unchecked. A box that
                // stayed checked would turn Continue off.
                assertTrue(activity.findViewById<View>(R.id.btnContinue).isEnabled)
            }
        }
    }

    @Test
    fun theGuarantorSignsWithTheOtpAndTheContractIsComplete() {
        ActivityScenario.launch<LoanSignContractActivity>(signingFromDashboard()).use { scenario ->
            scenario.onActivity { activity ->
                val otp = toOtp(activity)
                // Enters the code the server issued for the shown reference. No submit is tapped,
                // so filling the field alone leads to the complete screen.
                otp.binding.etOtp.setText(stub.state().otpCode(otp.binding.tvReference.text.toString()))
                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is LoanSignContractCompleteFragment })
                assertEquals(
                    activity.getString(R.string.loan_sign_contract_complete_guarantor_title),
                    activity.findViewById<TextView>(R.id.tvTitle).text.toString()
                )
                // The server's status for the contract becomes CT_CMPLT.
                assertEquals("CT_CMPLT", stub.state().contractStatus("CT-6700001"))
            }
        }
    }

    @Test
    fun theGuarantorChoosesPaotangAndTheSigningPageOpensForTheContract() {
        ActivityScenario.launch<LoanSignContractActivity>(signingFromDashboard()).use { scenario ->
            scenario.onActivity { activity ->
                toChannel(activity)
                activity.findViewById<View>(R.id.btnChannelPaotang).performClick()
                var url: String? = null
                assertTrue(AppDriver.settle {
                    // Polls until an ACTION_VIEW intent appears and keeps its URL. Intents of any
                    // other action are taken off the queue and dropped.
                    shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { url = it.dataString } != null
                })
                // The server resolves the opened URL back to the link record it issued.
                val link = stub.state().webLink(url!!)!!
                assertEquals("OPENID", link.get("kind").asString)
                assertEquals("CT-6700001", link.get("contractId").asString)
                // The link carries the contract and person type G, the signer's type from the
                // dashboard.
                assertEquals("G", link.get("personTypeCode").asString)
                // The activity finishes once signing moves to the browser.
                assertTrue(activity.isFinishing)
            }
        }
    }

    @Test
    fun aContractNoLongerWaitingForTheGuarantorIsRefusedOnTheChannelScreen() {
        ActivityScenario.launch<LoanSignContractActivity>(signingFromDashboard()).use { scenario ->
            scenario.onActivity { activity ->
                toChannel(activity)
                // The contract is marked complete on the server after the channel screen has
                // loaded.
                stub.state().contractById("CT-6700001")!!.addProperty("appStatusCode", "CT_CMPLT")
                activity.findViewById<View>(R.id.btnChannelPaotang).performClick()
                assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription) != null })
                val text = AppDriver.shownDialog()!!.findViewById<TextView>(R.id.tvDescription).text.toString()
                assertTrue(text, text.endsWith("[Code : 422-LOS-0000032]"))
                // After the refusal the user stays on the channel screen, the activity keeps
                // running and nothing is started.
                assertTrue(LoginFlow.shown(activity) is LoanSignContractFragment)
                assertTrue(!activity.isFinishing)
                assertEquals(null, shadowOf(activity).nextStartedActivity)
            }
        }
    }

    @Test
    fun aWrongOtpIsToldAndTheContractStillWaitsForTheGuarantor() {
        ActivityScenario.launch<LoanSignContractActivity>(signingFromDashboard()).use { scenario ->
            scenario.onActivity { activity ->
                val otp = toOtp(activity)
                val right = stub.state().otpCode(otp.binding.tvReference.text.toString())
                // Picks a code that differs from the right one: 000000 normally, or 111111 when
                // the right code is 000000.
                otp.binding.etOtp.setText(if (right == "000000") "111111" else "000000")
                assertTrue(AppDriver.settle { LoginFlow.notice(activity).startsWith("รหัส OTP ไม่ถูกต้อง") })
                assertTrue(LoginFlow.shown(activity) is LoanSignContractOtpFragment)
                // The wrong code leaves the contract waiting for the guarantor's signature.
                assertEquals("CT_WAIT_E_SIGN_G", stub.state().contractStatus("CT-6700001"))
            }
        }
    }

    @Test
    fun theServicesSignMenuListsTheContractWaitingForTheGuarantorAndOpensItAtStepOne() {
        var started: Intent? = null
        SignedIn.home("3100600123450", "Guar@1234").use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                assertTrue(AppDriver.settle {
                    activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)
                        ?.childFragmentManager?.primaryNavigationFragment is ServiceFragment
                })
                // The sign-contract row starts the signing activity, which is captured below.
                activity.findViewById<View>(R.id.layoutSignContract).performClick()
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
            }
        }
        // Launched as its own scenario, because Robolectric only recorded the intent.
        ActivityScenario.launch<LoanSignContractActivity>(started!!).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    ((LoginFlow.shown(activity) as? LoanSignContractLandingFragment)
                        ?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
                })
                val list = (LoginFlow.shown(activity) as LoanSignContractLandingFragment).binding.recyclerView
                // Only one contract is waiting for this guarantor.
                assertEquals(1, list.adapter?.itemCount)
                list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnSign).performClick()
                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is LoanSignContractStep1Fragment })
                val step1 = LoginFlow.shown(activity) as LoanSignContractStep1Fragment
                // The row tapped hands its contract id and person type G to step 1's view model.
                assertEquals("CT-6700001", step1.contractViewModel.getContractId())
                assertEquals("G", step1.contractViewModel.getPersonType())
            }
        }
    }
}
