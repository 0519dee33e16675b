/*
 * Gathers the academy step's education views under one root: fourteen DslSelect pickers, the
 * study-time text view, the GPA and student-number edit texts, and seven container layouts. The
 * pickers hold the user's choices. The layouts are plain View references, so code can only show or
 * hide them. Nothing here reads or changes the views; it only looks them up once so callers can
 * reach them by property.
 */
package android.app

import android.view.View
import android.widget.TextView
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslSelect
import th.or.studentloan.app.R

/**
 * The academy step's education form: the selectors (level, academic year, semester, province,
 * institute and the level's faculty/subject/curriculum, vocational type/field/job or program,
 * class year, study time), the fixed study time, GPA and student number, and the level layouts.
 */
class AcademyEducationBinding(
    val selectEducation: DslSelect,
    val selectAcademicYear: DslSelect,
    val selectSemester: DslSelect,
    val selectProvince: DslSelect,
    val selectInstitute: DslSelect,
    val selectFaculty: DslSelect,
    val selectSubjectGroup: DslSelect,
    val selectCurriculum: DslSelect,
    val selectSubjectType: DslSelect,
    val selectSubjectFieldVocation: DslSelect,
    val selectSubjectJob: DslSelect,
    val selectProgram: DslSelect,
    val selectClassYear: DslSelect,
    val selectStudyTime: DslSelect,
    val edtStudyTime: TextView,
    val edtGpa: DslEditText,
    val edtStudentNo: DslEditText,
    val layoutProgram: View,
    val layoutTechnical: View,
    val layoutBachelor: View,
    val layoutEducationName: View,
    val layoutOther: View,
    val layoutSpecialSubjectJob: View,
    val layoutSpecialCurriculum: View
) {
    /**
     * Creating the binding once per inflated view keeps repeated findViewById calls out of the
     * screen code.
     */
    companion object {
        /**
         * Arguments are passed by position, so their order must match the constructor's. Many
         * parameters share a type (DslSelect, View), so two swapped lines still compile but wire
         * the wrong view. edtStudyTime is held as a plain TextView, so only TextView members are
         * available on it.
         */
        fun bind(view: View) = AcademyEducationBinding(
            view.findViewById(R.id.selectEducation),
            view.findViewById(R.id.selectAcademicYear),
            view.findViewById(R.id.selectSemester),
            view.findViewById(R.id.selectProvince),
            view.findViewById(R.id.selectInstitute),
            view.findViewById(R.id.selectFaculty),
            view.findViewById(R.id.selectSubjectGroup),
            view.findViewById(R.id.selectCurriculum),
            view.findViewById(R.id.selectSubjectType),
            view.findViewById(R.id.selectSubjectFieldVocation),
            view.findViewById(R.id.selectSubjectJob),
            view.findViewById(R.id.selectProgram),
            view.findViewById(R.id.selectClassYear),
            view.findViewById(R.id.selectStudyTime),
            view.findViewById(R.id.edtStudyTime),
            view.findViewById(R.id.edtGpa),
            view.findViewById(R.id.edtStudentNo),
            view.findViewById(R.id.layoutProgram),
            view.findViewById(R.id.layoutTechnical),
            view.findViewById(R.id.layoutBachelor),
            view.findViewById(R.id.layoutEducationName),
            view.findViewById(R.id.layoutOther),
            view.findViewById(R.id.layoutSpecialSubjectJob),
            view.findViewById(R.id.layoutSpecialCurriculum)
        )
    }
}
