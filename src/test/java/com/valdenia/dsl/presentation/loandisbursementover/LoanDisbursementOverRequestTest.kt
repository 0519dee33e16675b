/*
 * Tests the over-limit disbursement request against the stub: step 1's amount and reason card,
 * step 2's documents, then confirm and completion. overStepOne signs a borrower in and launches
 * LoanDisbursementActivity. It taps the landing's continue and waits until step 1 has its
 * overRequest and a prefilled fee limit. ask ticks tuition, enters an amount, picks the first sign
 * type and confirms the step's dialog. overStepTwo builds on overStepOne for CT-6700009 by filling
 * the reason card and waiting for one listed document; pick and removeFirst then drive the upload
 * sheet and the attached files. row measures and lays out a RecyclerView by hand, so its child
 * views exist before a lookup.
 */
package com.valdenia.dsl.presentation.loandisbursementover

import android.app.Activity
import android.app.BottomSheetSearchDialogFragment
import android.app.UploadOptionSheet
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementActivity
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementLandingFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R
import java.io.File

/** The over-limit disbursement request from the landing: step 1, confirm, completion. */
@RunWith(AndroidJUnit4::class)
class LoanDisbursementOverRequestTest {
    /**
     * JUnit makes a new instance for each test, so requests and uploads made in one test do not
     * carry over to another.
     */
    @get:Rule val stub = StubServerRule()

    /**
     * current returns the nav host's primary navigation fragment, or null while the host is not
     * attached yet.
     */
    private fun current(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * The borrower of CT-6700008 (limit 30,000; no loan account yet, so no home dashboard) signs in, opens
     * the request as the services tab's actionToLoanDisbursement does, and continues to the over-limit step 1.
     */
    private fun overStepOne(
        citizenId: String = "1103700881239",
        password: String = "Over@2024",
        block: (AppCompatActivity, LoanDisbursementOverStep1Fragment) -> Unit
    ) {
        // The default citizen ID and password belong to the CT-6700008 borrower; the reason-card
        // tests pass CT-6700009's instead.
        SignedIn.atLogin(citizenId, password)
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanDisbursementActivity::class.java)
        // use closes the scenario when the block ends, so block has to finish its checks inside
        // onActivity.
        ActivityScenario.launch<LoanDisbursementActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    (current(activity) as? LoanDisbursementLandingFragment)?.binding?.progress?.rootView?.visibility == View.VISIBLE
                })
                (current(activity) as LoanDisbursementLandingFragment).binding.progress.btnContinue.performClick()
                // Step 1 is ready only when both overRequest is set and the fee limit is filled
                // in; the first test reads that limit as "30,000".
                assertTrue(AppDriver.settle(20_000) {
                    (current(activity) as? LoanDisbursementOverStep1Fragment)?.overRequest != null &&
                        (current(activity) as LoanDisbursementOverStep1Fragment).education.inputFeeAmount.editText.text.toString().isNotEmpty()
                })
                block(activity, current(activity) as LoanDisbursementOverStep1Fragment)
            }
        }
    }

    /** Asks [amount] of tuition, picks electronic signing and confirms the step's dialog. */
    private fun ask(step1: LoanDisbursementOverStep1Fragment, amount: String) {
        val binding = step1.binding
        // performClick toggles the box, so it is clicked only when unticked; clicking a ticked box
        // would turn tuition off.
        if (!binding.education.cbEducationFee.isChecked) binding.education.cbEducationFee.performClick()
        binding.education.inputDisburseAmount.editText.setText(amount)
        // The sign-type list binds after the amount is set, so the test waits for position 0
        // before clicking it.
        assertTrue(AppDriver.settle { binding.sign.rvSignType.findViewHolderForAdapterPosition(0) != null })
        binding.sign.rvSignType.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Next is asserted on before the click, so a form that did not validate fails here instead
        // of at the missing dialog.
        assertTrue(binding.buttonNext.isEnabled)
        binding.buttonNext.performClick()
        assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<View>(R.id.buttonOk) != null })
        AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
    }

    @Test
    fun aBorrowerAsksTuitionAboveTheLimitConfirmsAndTheRequestWaitsForTheSignature() {
        overStepOne { activity, step1 ->
            assertEquals("30,000", step1.binding.education.inputFeeAmount.editText.text.toString())
            // 45,000 is above the 30,000 limit, so the request goes down the over-limit path.
            ask(step1, "45000")
            assertTrue(AppDriver.settle(20_000) {
                (current(activity) as? LoanDisbursementOverConfirmFragment)?.getConfirmData() != null
            })
            val confirm = current(activity) as LoanDisbursementOverConfirmFragment
            // The confirm screen shows the asked amount with a thousands separator.
            assertEquals("45,000", confirm.binding.education.tvEducationFeeDisbursementAmount.text.toString())
            assertTrue(confirm.binding.btnNext.isEnabled)
            confirm.binding.btnNext.performClick()
            // The complete screen follows within 20,000 ms only if the stub accepted the
            // submission.
            assertTrue(AppDriver.settle(20_000) { current(activity) is LoanDisbursementOverCompleteFragment })
            assertEquals("ยื่นขอเบิกเงินเกินวงเงินเรียบร้อย",
                (current(activity) as LoanDisbursementOverCompleteFragment).binding.f.text.toString())
        }
        // After the first scenario closes, this fresh launch has the landing load the request
        // again from the stub, so its status label shows the submitted state.
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanDisbursementActivity::class.java)
        ActivityScenario.launch<LoanDisbursementActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) {
                    (current(activity) as? LoanDisbursementLandingFragment)?.binding?.progress?.rootView?.visibility == View.VISIBLE
                })
                assertEquals("รอลงนามแบบยืนยันการเบิกเงิน",
                    (current(activity) as LoanDisbursementLandingFragment).binding.progress.tvStatus.text.toString())
            }
        }
    }

    /** CT-6700009 asks the reason card: Next stays off while the reason is empty or the GPA passes 4, each with its error. */
    @Test
    fun theReasonCardKeepsNextOffWithoutAReasonOrWithAGpaAboveFour() {
        // This borrower's request shows the reason card, which the first assertion checks is
        // visible.
        overStepOne("1103700882243", "Over@2025") { _, step1 ->
            val binding = step1.binding
            assertEquals(View.VISIBLE, binding.over.root.visibility)
            binding.education.cbEducationFee.performClick()
            binding.education.inputDisburseAmount.editText.setText("45000")
            assertTrue(AppDriver.settle { binding.sign.rvSignType.findViewHolderForAdapterPosition(0) != null })
            binding.sign.rvSignType.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The amount, sign type and remaining credits are filled in, but reason and GPA are
            // still empty, so Next has to stay off.
            binding.over.remainingCredit.editText.setText("12")
            assertFalse(binding.buttonNext.isEnabled)

            // Typing a reason and then clearing it leaves the field edited but empty, the state
            // whose error is checked next.
            binding.over.reason.editText.setText("ค่าเล่าเรียนภาคฤดูร้อน")
            binding.over.reason.editText.setText("")
            assertEquals("กรุณาระบุเหตุผล", binding.over.reason.errorView.text.toString())
            assertFalse(binding.buttonNext.isEnabled)

            // 4.50 is above 4, so the GPA field shows its error and Next stays off.
            binding.over.gpa.editText.setText("4.50")
            assertEquals("เกรดเฉลี่ยไม่ถูกต้อง", binding.over.gpa.errorView.text.toString())
            assertFalse(binding.buttonNext.isEnabled)
        }
    }

    @Test
    fun anAmountWithinTheLimitOrPastTheYearsCeilingIsRefusedAndTheStepStays() {
        overStepOne { activity, step1 ->
            fun refusal(): String? = AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.toString()
            // 20,000 is within the 30,000 limit, so the stub refuses it as not an over-limit
            // amount.
            ask(step1, "20000")
            assertTrue(AppDriver.settle { refusal()?.startsWith("จำนวนเงินไม่เกินวงเงินคงเหลือ") == true })
            (AppDriver.shownDialog() as Dialog).dismiss()
            assertTrue(current(activity) is LoanDisbursementOverStep1Fragment)

            // 70,000 is above the year's ceiling in the stub's data, which gives the second
            // refusal.
            ask(step1, "70000")
            assertTrue(AppDriver.settle { refusal()?.startsWith("จำนวนเงินเกินเพดานการเบิกเงินของปีการศึกษา") == true })
            assertTrue(current(activity) is LoanDisbursementOverStep1Fragment)
        }
    }

    /** The row of [list] whose view [textId] reads [text], after laying the list out. */
    private fun row(list: RecyclerView?, textId: Int, text: String): View? {
        // A null list returns null, so a settle predicate calling row keeps polling until the list
        // exists.
        list ?: return null
        // The list is measured at exactly 1080 px wide and at most 4000 px high, then laid out at
        // its measured height so the adapter creates its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Only attached children are searched, so a row below the 4000 px bound would not be
        // found.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(textId)?.text?.toString() == text }
    }

    /** CT-6700009's borrower fills the reason card, asks 45,000 and reaches step 2 with the invoice listed. */
    private fun overStepTwo(block: (AppCompatActivity, LoanDisbursementOverStep2Fragment) -> Unit) {
        overStepOne("1103700882243", "Over@2025") { activity, step1 ->
            val over = step1.binding.over
            // selectReason opens a BottomSheetSearchDialogFragment as a child of step 1, which the
            // wait below searches.
            over.selectReason.performClick()
            var option: View? = null
            // option is assigned inside the predicate so that the view found while polling can be
            // clicked after the wait.
            assertTrue(AppDriver.settle {
                val sheet = step1.childFragmentManager.fragments
                    .filterIsInstance<BottomSheetSearchDialogFragment<*>>().firstOrNull { it.view != null }
                option = row(sheet?.view?.findViewById(R.id.recyclerView), R.id.tvName, "ค่าเล่าเรียนสูงกว่าวงเงินกู้ยืม")
                option != null
            })
            option!!.performClick()
            // 12 credits, a non-empty reason and a 3.25 GPA (under 4) satisfy the reason card, so
            // Next can come on.
            over.remainingCredit.editText.setText("12")
            over.reason.editText.setText("ค่าเล่าเรียนภาคฤดูร้อน")
            over.gpa.editText.setText("3.25")
            ask(step1, "45000")
            // Step 2 is ready when its document list holds exactly one item, the invoice the
            // chosen reason asks for.
            assertTrue(AppDriver.settle(20_000) {
                (current(activity) as? LoanDisbursementOverStep2Fragment)?.binding?.documentForm?.recyclerView?.adapter?.itemCount == 1
            })
            block(activity, current(activity) as LoanDisbursementOverStep2Fragment)
        }
    }

    /** The invoice's attach, then the file browser's answer: [name] from the app's cache as a content Uri. */
    private fun pick(step2: LoanDisbursementOverStep2Fragment, name: String, bytes: ByteArray) {
        // The invoice row is found by its title text; the !! fails the test if the row is missing.
        row(step2.binding.documentForm.recyclerView, R.id.tvTitle, "ใบแจ้งค่าเล่าเรียน")!!.findViewById<View>(R.id.btnAttach).performClick()
        // The lambda looks the sheet up again each time, because it is added only after the attach
        // click.
        val sheet = { step2.childFragmentManager.fragments.firstOrNull { it is UploadOptionSheet && it.view != null } as UploadOptionSheet? }
        assertTrue(AppDriver.settle { sheet() != null })
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The file is written to the app's cache directory, under the name a test gives, before
        // its Uri is built.
        val file = File(context.cacheDir, name).apply { writeBytes(bytes) }
        // The test calls the sheet's onActivityResult with request code 2 and RESULT_OK directly,
        // in place of a file picker returning.
        sheet()!!.onActivityResult(2, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(context, "th.or.studentloan.app.provider", file)))
        // The sheet is dismissed so that the next pick finds a new sheet.
        sheet()!!.dismiss()
    }

    /**
     * held reads the overLimitDocuments array of the stub's record for step 2's referenceId; the
     * !! fails if the stub holds no such record.
     */
    private fun held(step2: LoanDisbursementOverStep2Fragment) =
        stub.state().disbursementNow(step2.referenceId)!!.getAsJsonArray("overLimitDocuments")

    /**
     * CT-6700009 asks the reason card: step 1's save opens step 2, which lists the invoice the reason
     * asks for; a PDF picked as the file browser answers is kept by the stand-in, Next comes on and
     * the confirm step opens.
     */
    @Test
    fun withTheReasonCardTheRequestAttachesItsDocumentOnStepTwoAndGoesOnToConfirm() {
        overStepTwo { activity, step2 ->
            assertFalse(step2.binding.buttonNext.isEnabled)
            // The bytes start with a PDF header, and the stub's copy is compared with them byte
            // for byte further down.
            val pdf = "%PDF-1.4 invoice".toByteArray()
            pick(step2, "invoice.pdf", pdf)
            assertTrue(AppDriver.settle(20_000) { step2.binding.buttonNext.isEnabled })
            val held = held(step2)
            assertEquals(1, held.size())
            // The kept document is typed tuition_invoice, and its docID leads to the stored bytes.
            assertEquals("tuition_invoice", held[0].asJsonObject.get("docType").asString)
            assertArrayEquals(pdf, stub.state().loanAppDocumentBytes(held[0].asJsonObject.get("docID").asString))
            step2.binding.buttonNext.performClick()
            assertTrue(AppDriver.settle(20_000) {
                (current(activity) as? LoanDisbursementOverConfirmFragment)?.getConfirmData() != null
            })
            // With documents listed, the legal box is shown, whatever the semester, and its tick turns next on.
            val confirm = current(activity) as LoanDisbursementOverConfirmFragment
            // The legal box shows whenever documents are listed, and Next stays off until its
            // tick.
            assertEquals(View.VISIBLE, confirm.binding.layoutLegalConfirm.visibility)
            assertFalse(confirm.binding.btnNext.isEnabled)
            confirm.binding.confirm.layoutCheckBoxLegal.performClick()
            assertTrue(confirm.binding.btnNext.isEnabled)
        }
    }

    /** The remove icon of the first file listed under the invoice, and the confirmation's OK. */
    private fun removeFirst(step2: LoanDisbursementOverStep2Fragment) {
        // The first child of attachedLayout is the first file listed under the invoice; its
        // ivClose asks for confirmation before removing.
        row(step2.binding.documentForm.recyclerView, R.id.tvTitle, "ใบแจ้งค่าเล่าเรียน")!!
            .findViewById<android.view.ViewGroup>(R.id.attachedLayout).getChildAt(0).findViewById<View>(R.id.ivClose).performClick()
        assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<View>(R.id.buttonOk) != null })
        AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
    }

    /** A text file is refused with the stand-in's code and not kept; a kept file removed leaves the request and Next goes off. */
    @Test
    fun aRefusedFileIsToldWithItsCodeAndARemovedFileLeavesTheRequest() {
        overStepTwo { _, step2 ->
            pick(step2, "notes.txt", "a note".toByteArray())
            // A text file is refused, and the dialog's description has to contain the stub's code
            // 415-LOS-0000044.
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.contains("415-LOS-0000044") == true })
            AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
            // A missing array counts as zero documents kept, through the ?: 0.
            assertEquals(0, held(step2)?.size() ?: 0)
            assertFalse(step2.binding.buttonNext.isEnabled)
            // removeFirst needs a child in attachedLayout; clearing that entry here makes the PDF
            // the first entry for the removal that follows.
            removeFirst(step2)

            pick(step2, "invoice.pdf", "%PDF-1.4".toByteArray())
            // Next comes on only after the stub holds exactly one document.
            assertTrue(AppDriver.settle(20_000) { step2.binding.buttonNext.isEnabled && held(step2)?.size() == 1 })
            removeFirst(step2)
            // Once the file is removed, the stub's list has to be empty and Next off again.
            assertTrue(AppDriver.settle(20_000) { held(step2).size() == 0 && !step2.binding.buttonNext.isEnabled })
        }
    }
}
