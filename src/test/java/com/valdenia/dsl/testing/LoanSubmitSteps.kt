package com.valdenia.dsl.testing

import android.app.BottomSheetSearchDialogFragment
import android.app.Resource
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import org.junit.Assert.assertTrue
import th.or.studentloan.app.R

/** The loan application's education step as a borrower fills it from the stand-in's look-ups. */
object LoanSubmitSteps {

    /** The rows of [list], laid out on a phone-wide screen. */
    fun laidOut(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps [field] of [screen] and the row reading [text] in the picker it opens. */
    fun pick(screen: Fragment, field: Int, text: String) = pick(screen, screen.requireView().findViewById<View>(field), text)

    /** Taps [select] on [screen] and the row reading [text] in the picker it opens. */
    fun pick(screen: Fragment, select: View, text: String) {
        select.performClick()
        var row: View? = null
        var rows = listOf<String>()
        val found = AppDriver.settle {
            val sheet = screen.childFragmentManager.fragments
                .filterIsInstance<BottomSheetSearchDialogFragment<*>>().firstOrNull { it.isAdded && it.view != null }
            val shown = sheet?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let(::laidOut).orEmpty()
            rows = shown.map { it.findViewById<TextView>(R.id.tvName).text.toString() }
            row = shown.firstOrNull { it.findViewById<TextView>(R.id.tvName).text.toString() == text }
            row != null
        }
        assertTrue("no row $text in $rows", found)
        row!!.performClick()
        AppDriver.settle { screen.childFragmentManager.fragments.none { it is BottomSheetSearchDialogFragment<*> && it.isAdded } }
    }

    /** The bachelor's education picked down to the class year, with a student number. */
    fun pickEducation(academy: LoanSubmitAcademyFragment): LoanSubmitAcademyFragment {
        // A draft's saved education is restored first (the application, then its semesters, then its
        // institute); a pick made before that ends races the restore's answers, which refill the
        // year sheet's list.
        assertTrue(AppDriver.settle { restored(academy) })
        pick(academy, R.id.selectEducation, "ปริญญาตรี")
        // The pick's own answer (the pick resets it to Loading): one landing later refills the list
        // that an open year sheet shows.
        assertTrue(AppDriver.settle { academy.academyViewModel.semestersResult.value is Resource.Success })
        pick(academy, R.id.selectAcademicYear, "2568")
        pick(academy, R.id.selectSemester, "ภาคเรียนที่ 1")
        pick(academy, R.id.selectProvince, "กรุงเทพมหานคร")
        assertTrue(AppDriver.settle { academy.institutes.isNotEmpty() })
        pick(academy, R.id.selectInstitute, "มหาวิทยาลัยตัวอย่าง")
        assertTrue(AppDriver.settle { academy.academyViewModel.academyResult.value is Resource.Success })
        pick(academy, R.id.selectFaculty, "คณะวิศวกรรมศาสตร์")
        pick(academy, R.id.selectSubjectGroup, "วิศวกรรมคอมพิวเตอร์")
        pick(academy, R.id.selectCurriculum, "วิศวกรรมศาสตรบัณฑิต")
        assertTrue(AppDriver.settle { academy.classYears.isNotEmpty() })
        pick(academy, R.id.selectClassYear, "ปี 2")
        academy.binding.education.edtStudentNo.editText.setText("6401234567")
        return academy
    }

    /** Whether [academy] has loaded the application (if any) and restored the education it holds. */
    private fun restored(academy: LoanSubmitAcademyFragment): Boolean {
        val app = academy.loanViewModel.loanAppLiveData.value
        if (app is Resource.Loading) return false
        if ((app as? Resource.Success)?.data?.academicInfo == null) return true
        return academy.academyViewModel.academyResult.value.let { it is Resource.Success || it is Resource.Error }
    }
}
