package com.valdenia.dsl.presentation.loansubmitpersonal

import android.app.Activity
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitInfoFragment
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoanSubmitFromServices
import com.valdenia.dsl.testing.LoanSubmitSteps
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/**
 * The loan application's first step, the education: from the landing's request and the
 * information screen's next, picked from the stand-in's look-ups and saved as the draft.
 */
@RunWith(AndroidJUnit4::class)
class LoanSubmitAcademyTest {
    @get:Rule val stub = StubServerRule()
    private val student = "1103700456783"

    /** Landing → request → information → next, then the bachelor's education picked down to the class year. */
    private fun fillEducation(activity: Activity): LoanSubmitAcademyFragment {
        val landing = { LoanSubmitFromServices.shown(activity) as? LoanSubmitLandingFragment }
        assertTrue(AppDriver.settle { landing()?.binding?.active?.rootView?.visibility == View.VISIBLE })
        landing()!!.binding.active.btnRequestLoan.performClick()
        assertTrue(AppDriver.settle { LoanSubmitFromServices.shown(activity) is LoanSubmitInfoFragment })
        activity.findViewById<View>(R.id.buttonNext).performClick()
        assertTrue(AppDriver.settle { LoanSubmitFromServices.shown(activity) is LoanSubmitAcademyFragment })
        return LoanSubmitSteps.pickEducation(LoanSubmitFromServices.shown(activity) as LoanSubmitAcademyFragment)
    }

    @Test
    fun theEducationEnteredIsSavedAsTheDraft() {
        LoanSubmitFromServices.open(student, "Student#1") { activity ->
            val academy = fillEducation(activity)
            academy.binding.education.edtGpa.editText.setText("3.25")
            academy.binding.buttonNext.performClick()

            assertTrue(AppDriver.settle { stub.state().loanAppInProgress(student)?.has("academicInfo") == true })
            // Saved, the application goes on to its personal step.
            assertTrue(AppDriver.settle { LoanSubmitFromServices.shown(activity) is LoanSubmitPersonalFragment })
            val draft = stub.state().loanAppInProgress(student)!!
            assertEquals("LN_DFT", draft.get("appStatusCode").asString)
            val info = draft.getAsJsonObject("academicInfo")
            fun text(name: String) = info.get(name).asString
            assertEquals(listOf("B", "2568", "1", "INS001", "F01", "S01", "C01", "2", "6401234567"),
                listOf("educationSubLevelCode", "academicYear", "semester", "instituteCode", "facultyCode",
                    "subjectFieldHigherEduCode", "curriculumCode", "classYearCode", "studentNo").map(::text))
            assertEquals(3.25, info.get("gpa").asDouble, 0.0)
            // The curriculum's regular years are the study time.
            assertEquals(4, info.get("periodTime").asInt)
        }
    }

    @Test
    fun aGpaOutOfRangeIsRefusedByTheFormOrByTheServer() {
        LoanSubmitFromServices.open(student, "Student#1") { activity ->
            val academy = fillEducation(activity)
            val gpa = academy.binding.education.edtGpa

            // Above 4: the form says so under the field and sends nothing.
            gpa.editText.setText("4.50")
            academy.binding.buttonNext.performClick()
            AppDriver.settle(2_000) { false }
            assertTrue(AppDriver.visibleTexts(activity).contains(activity.getString(R.string.loan_submit_education_gpa_error)))
            assertNull(stub.state().loanAppInProgress(student))

            // Zero passes the form; the server refuses it and its message is shown; no draft is made.
            gpa.editText.setText("0")
            academy.binding.buttonNext.performClick()
            assertTrue(AppDriver.settle {
                AppDriver.visibleTexts(activity).any { it.contains("เกรดเฉลี่ยต้องอยู่ระหว่าง 0.01 ถึง 4.00") }
            })
            assertNull(stub.state().loanAppInProgress(student))
        }
    }
}
