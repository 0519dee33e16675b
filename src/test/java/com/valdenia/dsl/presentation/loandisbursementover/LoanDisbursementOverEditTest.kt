/*
 * Drives an over-limit request that staff sent back (DSB_BORW_EDIT) from the landing screen,
 * through the edit screen, to step 1 against the stub. editStepOne signs in and launches
 * LoanDisbursementActivity, then follows the landing's continue. It checks the staff's action and
 * remark texts on LoanDisbursementOverEditFragment, then taps Edit and waits until step 1's reason
 * is prefilled. sendWithReason replaces that reason, taps Next and confirms the dialog. One test
 * expects the new reason saved while the amount and status stay the same; the other sends the
 * reason already held and expects a refusal that keeps step 1 on screen.
 */
package com.valdenia.dsl.presentation.loandisbursementover

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementActivity
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementLandingFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** An over-limit request the staff sent back (DSB_BORW_EDIT): the landing's Edit, what to correct, step 1 and its save. */
@RunWith(AndroidJUnit4::class)
class LoanDisbursementOverEditTest {
    /**
     * JUnit makes a new instance for each test, so each test starts from the stub's seeded data.
     */
    @get:Rule val stub = StubServerRule()

    /**
     * current returns the nav host's primary navigation fragment, the destination on top, or null
     * while the host is not yet attached.
     */
    private fun current(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * The borrower of CT-6700031 signs in, opens the request as the services tab's action does, taps the
     * landing's Edit, reads what the staff asks on the edit screen, taps its Edit and reaches step 1.
     */
    private fun editStepOne(block: (AppCompatActivity, LoanDisbursementOverStep1Fragment) -> Unit) {
        // The session is set up before the launch, so the landing loads this borrower's request
        // for CT-6700031.
        SignedIn.atLogin("1103700885315", "Edit@2026")
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanDisbursementActivity::class.java)
        // use closes the scenario when the block ends; block runs inside onActivity, so callers
        // finish every check there.
        ActivityScenario.launch<LoanDisbursementActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    (current(activity) as? LoanDisbursementLandingFragment)?.binding?.progress?.rootView?.visibility == View.VISIBLE
                })
                (current(activity) as LoanDisbursementLandingFragment).binding.progress.btnContinue.performClick()
                // The edit screen counts as loaded once layoutRemark is visible, which the remark
                // check below depends on.
                assertTrue(AppDriver.settle(20_000) {
                    (current(activity) as? LoanDisbursementOverEditFragment)?.binding?.layoutRemark?.visibility == View.VISIBLE
                })
                val edit = (current(activity) as LoanDisbursementOverEditFragment).binding
                assertEquals("โปรดระบุรายวิชาที่ต้องลงทะเบียนเพิ่ม", edit.listCard.actionText.text.toString())
                assertEquals("เหตุผลยังไม่ชัดเจน", edit.remark.remarkText.text.toString())
                edit.buttonEdit.performClick()
                // Step 1 counts as ready once its reason field is prefilled, so the request has
                // been loaded into the form.
                assertTrue(AppDriver.settle(20_000) {
                    (current(activity) as? LoanDisbursementOverStep1Fragment)?.binding?.over?.reason?.editText?.text?.isNotEmpty() == true
                })
                block(activity, current(activity) as LoanDisbursementOverStep1Fragment)
            }
        }
    }

    private fun sendWithReason(step1: LoanDisbursementOverStep1Fragment, reason: String) {
        step1.binding.over.reason.editText.setText(reason)
        // Only the reason is set here, so the prefilled fields alone must be enough to turn Next
        // on.
        assertTrue(step1.binding.buttonNext.isEnabled)
        step1.binding.buttonNext.performClick()
        // The save asks for confirmation first; buttonOk on that dialog is what sends it.
        assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<View>(R.id.buttonOk) != null })
        AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
    }

    @Test
    fun theBorrowerCorrectsTheReasonTheStaffSentBackAndTheStandInHoldsIt() {
        editStepOne { _, step1 ->
            assertFalse(step1.binding.education.inputDisburseAmount.editText.isEnabled)
            sendWithReason(step1, "ลงทะเบียนวิชาฝึกงานเพิ่ม 6 หน่วยกิต")
            // The save is asynchronous, so the test polls the stub's held record until the new
            // reason appears, for up to 20,000 ms.
            assertTrue(AppDriver.settle(20_000) {
                stub.state().disbursementNow("DB-6800031")!!.getAsJsonObject("overLimitRequest")
                    .get("requestReason").asString == "ลงทะเบียนวิชาฝึกงานเพิ่ม 6 หน่วยกิต"
            })
            val held = stub.state().disbursementNow("DB-6800031")!!
            // The tuition amount from the earlier request must survive a save that changes only
            // the reason.
            assertEquals(45000.0, held.get("tuitionAmount").asDouble, 0.0)
            // Saving the correction does not move the request out of the sent-back status.
            assertEquals("DSB_BORW_EDIT", held.get("disburseStatusCode").asString)
        }
    }

    /** The reason sent back unchanged is refused with the stand-in's message, and step 1 stays. */
    @Test
    fun theSameReasonAgainIsRefusedAndTheStepStays() {
        editStepOne { activity, step1 ->
            sendWithReason(step1, "ค่าเล่าเรียนภาคฤดูร้อน")
            // Only the start of the description is matched, so any text the stub appends after its
            // message does not matter.
            assertTrue(AppDriver.settle {
                AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.toString()
                    ?.startsWith("กรุณาแก้ไขเหตุผลตามที่เจ้าหน้าที่แจ้ง") == true
            })
            // A refused save must not navigate away from step 1.
            assertTrue(current(activity) is LoanDisbursementOverStep1Fragment)
            assertEquals("ค่าเล่าเรียนภาคฤดูร้อน", stub.state().disbursementNow("DB-6800031")!!
                .getAsJsonObject("overLimitRequest").get("requestReason").asString)
        }
    }
}
