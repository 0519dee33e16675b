/*
 * Drives the personal step of a draft loan application through LoanSubmitDraftWalk.toPersonal and
 * checks the borrowerInfo the server state receives. fillAndSave answers the qualification rows,
 * picks occupation and marital status through LoanSubmitSteps.pick, sets the sibling count with
 * the plus button and clicks next. The tests cover a normal save, a cleared sibling count that is
 * sent as 0, and a form that is refused twice. The first refusal is local, for unanswered
 * questions. The second comes from the server, because the seeded draft names a different citizen
 * ID.
 */
package com.valdenia.dsl.presentation.loansubmitpersonal

import android.app.Activity
import android.app.AlertDialogComponent
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoanSubmitDraftWalk
import com.valdenia.dsl.testing.LoanSubmitFromServices
import com.valdenia.dsl.testing.LoanSubmitSteps
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/**
 * The loan application's personal step: a borrower whose draft has its education saved
 * continues it from the landing, fills the form and saves it to the stand-in.
 */
@RunWith(AndroidJUnit4::class)
class LoanSubmitPersonalTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Returns null instead of throwing when another step is shown, so the identity check at the
     * end fails as an assertion and not as a cast error.
     */
    private fun personal(activity: Activity) = LoanSubmitFromServices.shown(activity) as? LoanSubmitPersonalFragment

    /** Answers every question "no", no occupation, single, with [siblings] siblings studying; then next. */
    private fun fillAndSave(form: LoanSubmitPersonalFragment, siblings: Int) {
        // The qualification list must have laid out exactly two question rows; their "no" answers
        // come back below as two "N" values.
        val rows = LoanSubmitSteps.laidOut(form.binding.qualification.recyclerView)
        assertEquals(2, rows.size)
        rows.forEach { it.findViewById<View>(R.id.radioAnswerNo).performClick() }
        LoanSubmitSteps.pick(form, form.binding.occupation.cvOccupation.findViewById(R.id.selectOccupation), "ไม่ได้ประกอบอาชีพ")
        LoanSubmitSteps.pick(form, form.binding.spouse.selectMarriageStatus, "โสด")
        // Each plus click raises the count by one, so siblings = 2 is expected to save noOfSibling
        // as 2.
        repeat(siblings) { form.binding.sibling.etPersonAmountStudyBroSis.binding.btnPlus.performClick() }
        form.binding.buttonNext.performClick()
    }

    @Test
    fun theDraftsBorrowerSavesThePersonalStep() {
        LoanSubmitDraftWalk.toPersonal { _, form ->
            fillAndSave(form, siblings = 2)
            val app = stub.state().loanApp("LA-2025-0077")
            assertTrue(AppDriver.settle { app.has("borrowerInfo") })
            val saved = app.getAsJsonObject("borrowerInfo")
            assertEquals("1104700789121", saved.get("cid").asString)
            assertEquals("ร่างไว้", saved.get("firstNameTh").asString)
            assertEquals(2, saved.get("noOfSibling").asInt)
            assertEquals("01", saved.get("borrowerMaritalStatusCode").asString)
            assertEquals("11", saved.getAsJsonObject("occupationInfo").get("occupationCode").asString)
            // Reads selfAnswer from every entry of the prohibition questionAnswer array, in order,
            // one per answered row.
            assertEquals(listOf("N", "N"), saved.getAsJsonObject("prohibition").getAsJsonArray("questionAnswer").map { it.asJsonObject.get("selfAnswer").asString })
        }
    }

    @Test
    fun aClearedSiblingCountIsSavedAsNone() {
        LoanSubmitDraftWalk.toPersonal { _, form ->
            form.binding.sibling.etPersonAmountStudyBroSis.binding.etAmount.setText("")
            fillAndSave(form, siblings = 0)
            val app = stub.state().loanApp("LA-2025-0077")
            assertTrue(AppDriver.settle { app.has("borrowerInfo") })
            assertEquals(0, app.getAsJsonObject("borrowerInfo").get("noOfSibling").asInt)
        }
    }

    @Test
    fun anUnansweredFormIsNotSentAndAPartTheStandInRefusesShowsItsError() {
        // the part the draft holds names another citizen ID than the signed-in borrower's
        stub.state().loanApp("LA-2025-0077").add("borrowerInfo", JsonParser.parseString(
            """{"titleCodeTh": "005", "firstNameTh": "สมศรี", "lastNameTh": "ใจดี", "birthDate": "1970-09-01", "cid": "3100600123450"}"""
        ))
        LoanSubmitDraftWalk.toPersonal { _, form ->
            form.binding.buttonNext.performClick()
            val rows = LoanSubmitSteps.laidOut(form.binding.qualification.recyclerView)
            assertTrue(AppDriver.settle { rows.all { it.findViewById<View>(R.id.tvValidateError).visibility == View.VISIBLE } })
            assertFalse(AppDriver.shownDialog() is AlertDialogComponent)

            // Once the form is complete the save is sent, and the server refuses it because the
            // draft's borrowerInfo names another citizen ID. The refusal text appears in the alert
            // dialog's description.
            fillAndSave(form, siblings = 0)
            assertTrue(AppDriver.settle { AppDriver.shownDialog() is AlertDialogComponent })
            val text = AppDriver.shownDialog()!!.findViewById<TextView>(R.id.tvDescription).text.toString()
            assertTrue(text, text.contains("เลขประจำตัวประชาชนไม่ตรงกับผู้ใช้งาน"))
            // The refused save leaves the seeded borrowerInfo unchanged, and the personal step
            // remains the shown fragment.
            assertEquals("3100600123450", stub.state().loanApp("LA-2025-0077").getAsJsonObject("borrowerInfo").get("cid").asString)
            assertTrue(personal(form.requireActivity()) === form)
        }
    }
}
