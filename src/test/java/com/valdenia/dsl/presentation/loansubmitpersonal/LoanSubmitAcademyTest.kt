package com.valdenia.dsl.presentation.loansubmitpersonal

import android.app.Activity
import android.app.BottomSheetSearchDialogFragment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitInfoFragment
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoanSubmitFromServices
import com.valdenia.stub.DslStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/**
 * The loan application's first step, the education (J39): from the landing's request and the
 * information screen's next, picked from the stand-in's look-ups and saved as the draft.
 */
@RunWith(AndroidJUnit4::class)
class LoanSubmitAcademyTest {
    private lateinit var server: DslStubServer
    private val student = "1103700456783"

    @Before
    fun start() {
        server = DslStubServer.start()
        System.setProperty("dsl.server", server.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty("dsl.server")
        server.stop()
    }

    /** Taps [field] of [screen] and the row reading [text] in the picker it opens. */
    private fun pick(screen: Fragment, field: Int, text: String) {
        screen.requireView().findViewById<View>(field).performClick()
        var row: View? = null
        var rows = listOf<String>()
        val found = AppDriver.settle {
            val sheet = screen.childFragmentManager.fragments
                .filterIsInstance<BottomSheetSearchDialogFragment<*>>().firstOrNull { it.isAdded && it.view != null }
            val list = sheet?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list?.layout(0, 0, 1080, list.measuredHeight)
            val shown = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()
            rows = shown.map { it.findViewById<TextView>(R.id.tvName).text.toString() }
            row = shown.firstOrNull { it.findViewById<TextView>(R.id.tvName).text.toString() == text }
            row != null
        }
        assertTrue("no row $text in $rows", found)
        row!!.performClick()
        AppDriver.settle { screen.childFragmentManager.fragments.none { it is BottomSheetSearchDialogFragment<*> && it.isAdded } }
    }

    /** Landing → request → information → next, then the bachelor's education picked down to the class year. */
    private fun fillEducation(activity: Activity): LoanSubmitAcademyFragment {
        val landing = { LoanSubmitFromServices.shown(activity) as? LoanSubmitLandingFragment }
        assertTrue(AppDriver.settle { landing()?.binding?.active?.rootView?.visibility == View.VISIBLE })
        landing()!!.binding.active.btnRequestLoan.performClick()
        assertTrue(AppDriver.settle { LoanSubmitFromServices.shown(activity) is LoanSubmitInfoFragment })
        activity.findViewById<View>(R.id.buttonNext).performClick()
        assertTrue(AppDriver.settle { LoanSubmitFromServices.shown(activity) is LoanSubmitAcademyFragment })
        val academy = LoanSubmitFromServices.shown(activity) as LoanSubmitAcademyFragment

        pick(academy, R.id.selectEducation, "ปริญญาตรี")
        assertTrue(AppDriver.settle { academy.academicYearList.isNotEmpty() })
        pick(academy, R.id.selectAcademicYear, "2568")
        pick(academy, R.id.selectSemester, "ภาคเรียนที่ 1")
        pick(academy, R.id.selectProvince, "กรุงเทพมหานคร")
        assertTrue(AppDriver.settle { academy.institutes.isNotEmpty() })
        pick(academy, R.id.selectInstitute, "มหาวิทยาลัยตัวอย่าง")
        assertTrue(AppDriver.settle { academy.faculties.isNotEmpty() })
        pick(academy, R.id.selectFaculty, "คณะวิศวกรรมศาสตร์")
        pick(academy, R.id.selectSubjectGroup, "วิศวกรรมคอมพิวเตอร์")
        pick(academy, R.id.selectCurriculum, "วิศวกรรมศาสตรบัณฑิต")
        assertTrue(AppDriver.settle { academy.classYears.isNotEmpty() })
        pick(academy, R.id.selectClassYear, "ปี 2")
        academy.binding.education.edtStudentNo.editText.setText("6401234567")
        return academy
    }

    @Test
    fun theEducationEnteredIsSavedAsTheDraft() {
        LoanSubmitFromServices.open(student, "Student#1") { activity ->
            val academy = fillEducation(activity)
            academy.binding.education.edtGpa.editText.setText("3.25")
            academy.binding.buttonNext.performClick()

            assertTrue(AppDriver.settle { server.state().loanAppInProgress(student)?.has("academicInfo") == true })
            val draft = server.state().loanAppInProgress(student)!!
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
            assertNull(server.state().loanAppInProgress(student))

            // Zero passes the form; the server refuses it and its message is shown; no draft is made.
            gpa.editText.setText("0")
            academy.binding.buttonNext.performClick()
            assertTrue(AppDriver.settle {
                AppDriver.visibleTexts(activity).any { it.contains("เกรดเฉลี่ยต้องอยู่ระหว่าง 0.01 ถึง 4.00") }
            })
            assertNull(server.state().loanAppInProgress(student))
        }
    }
}
