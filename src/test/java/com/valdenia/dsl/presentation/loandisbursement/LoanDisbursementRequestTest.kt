/*
 * Walks the disbursement request through the state held by StubServerRule. The services tab's
 * intent is captured and launched, then the flow moves from the landing to step 1. stepOne runs
 * its block only after step 1 has finished loading and prefilled the fee field. The first test
 * fills step 1, confirms, reaches completion, then opens the landing again to see the new status.
 * The second test checks step 1's refusals for an amount over the limit and for an account the
 * check rejects.
 */
package com.valdenia.dsl.presentation.loandisbursement

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** The disbursement request from the landing: step 1 (amounts, account, sign type), confirm, completion. */
@RunWith(AndroidJUnit4::class)
class LoanDisbursementRequestTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Returns the nav host's primary fragment, whatever its type. Callers cast it to the screen
     * they expect at that step.
     */
    private fun current(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** The borrower of CT-6700002 opens the request from the services tab and continues to step 1, loaded. */
    private fun stepOne(block: (AppCompatActivity, LoanDisbursementStep1Fragment) -> Unit) {
        // Set from inside the home scenario and launched only after that scenario is closed.
        var started: Intent? = null
        SignedIn.home("1101700203450", "Passw0rd!").use { home ->
            home.onActivity { activity ->
                activity.findViewById<View>(R.id.serviceFragment).performClick()
                AppDriver.settle { activity.findViewById<View>(R.id.layoutDisbursement) != null }
                activity.findViewById<View>(R.id.layoutDisbursement).performClick()
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
            }
        }
        ActivityScenario.launch<LoanDisbursementActivity>(started!!).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    (current(activity) as? LoanDisbursementLandingFragment)?.binding?.progress?.rootView?.visibility == View.VISIBLE
                })
                (current(activity) as LoanDisbursementLandingFragment).binding.progress.btnContinue.performClick()
                // Both conditions are needed: loading hidden and the fee field filled. The block
                // reads the prefilled amounts and account, which appear only after step 1's data
                // has loaded.
                assertTrue(AppDriver.settle(20_000) {
                    (current(activity) as? LoanDisbursementStep1Fragment)?.binding?.loading?.visibility == View.GONE &&
                        (current(activity) as LoanDisbursementStep1Fragment).education.inputFeeAmount.editText.text.toString().isNotEmpty()
                })
                block(activity, current(activity) as LoanDisbursementStep1Fragment)
            }
        }
    }

    @Test
    fun aBorrowerRequestsTuitionAndAllowanceAndTheLandingThenShowsItUnderWay() {
        stepOne { activity, step1 ->
            val binding = step1.binding
            // The fee field is prefilled with 35,000. Ticking it and entering 20,000 stays under
            // that limit, unlike the 40,000 entered in the other test.
            assertEquals("35,000", binding.education.inputFeeAmount.editText.text.toString())
            binding.education.cbEducationFee.performClick()
            binding.education.inputDisburseAmount.editText.setText("20000")
            binding.allowance.cbAllowance.performClick()
            assertEquals("18,000", binding.allowance.inputMaxAmount.editText.text.toString())
            // The total adds the entered tuition to the allowance maximum: 20,000 + 18,000 =
            // 38,000.
            assertEquals("38,000", binding.total.inputTotal.editText.text.toString())
            assertEquals("123-4-56789-0", binding.account.edtAcctNo.text.toString())
            // The account number comes prefilled. The check fills the branch name only after it
            // has answered, hence the wait.
            binding.account.buttonCheckAcctNo.performClick()
            assertTrue(AppDriver.settle { binding.accountInfo.branchName.text.isNotEmpty() })
            assertTrue(AppDriver.settle { binding.sign.rvSignType.findViewHolderForAdapterPosition(0) != null })
            // Choosing the first sign type, which the confirm screen later shows as electronic
            // signing, is the last input before buttonNext is expected to be enabled.
            binding.sign.rvSignType.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertTrue(binding.buttonNext.isEnabled)
            binding.buttonNext.performClick()
            assertTrue(AppDriver.settle { AppDriver.shownDialog() != null })
            // An alert follows Next, and OK on it is what moves the flow on to the confirm screen.
            AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()

            // The confirm screen counts as loaded once its btnNext is enabled.
            assertTrue(AppDriver.settle(20_000) {
                (current(activity) as? LoanDisbursementConfirmFragment)?.binding?.btnNext?.isEnabled == true
            })
            val confirm = (current(activity) as LoanDisbursementConfirmFragment).binding
            assertEquals("20,000", confirm.education.tvEducationFeeDisbursementAmount.text.toString())
            assertEquals("38,000", confirm.total.tvTotal.text.toString())
            assertEquals("ลงนามอิเล็กทรอนิกส์", confirm.sign.tvSignType.text.toString())
            assertEquals(View.VISIBLE, confirm.accountInfo.rootView.visibility)
            confirm.btnNext.performClick()
            assertTrue(AppDriver.settle(20_000) { (current(activity) as? LoanDisbursementCompleteFragment)?.view != null })
            // e-sign chosen: the completion asks for the signature in the app, not on paper
            assertEquals("กรุณาลงนามแบบยืนยันการเบิกเงินผ่านระบบ",
                (current(activity) as LoanDisbursementCompleteFragment).binding.tvSubTitle.text.toString())
        }
        // Runs after stepOne's scenario has closed, to check the landing as a freshly opened
        // screen would show it.
        stepOneLandingAfter()
    }

    /** Opened again, the landing shows the request waiting for the borrower's electronic signature. */
    private fun stepOneLandingAfter() {
        SignedIn.home("1101700203450", "Passw0rd!").use { }
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), LoanDisbursementActivity::class.java)
        ActivityScenario.launch<LoanDisbursementActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    (current(activity) as? LoanDisbursementLandingFragment)?.binding?.progress?.rootView?.visibility == View.VISIBLE
                })
                val progress = (current(activity) as LoanDisbursementLandingFragment).binding.progress
                assertEquals("รอลงนามแบบยืนยันการเบิกเงิน", progress.tvStatus.text.toString())
            }
        }
    }

    @Test
    fun anAmountOverTheLimitOrAnAccountTheCheckRefusesIsTold() {
        stepOne { _, step1 ->
            val binding = step1.binding
            binding.education.cbEducationFee.performClick()
            // 40,000 is above the 35,000 prefilled fee, so the field shows the over-limit error
            // and Next stays disabled.
            binding.education.inputDisburseAmount.editText.setText("40000")
            assertEquals("จำนวนเงินเกินยอดคงเหลือที่เบิกได้",
                binding.education.inputDisburseAmount.errorView.text.toString())
            assertFalse(binding.buttonNext.isEnabled)

            binding.allowance.cbAllowance.performClick()
            // With the allowance ticked, an account number other than the prefilled one is sent to
            // the check. The refusal comes back as an alert whose description starts with the
            // expected text.
            binding.account.edtAcctNo.setText("9999999999")
            binding.account.buttonCheckAcctNo.performClick()
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription) != null })
            assertTrue(AppDriver.shownDialog()!!.findViewById<TextView>(R.id.tvDescription).text.toString()
                .startsWith("บัญชีรับเงินไม่ตรงกับบัญชีของผู้กู้"))
        }
    }
}
