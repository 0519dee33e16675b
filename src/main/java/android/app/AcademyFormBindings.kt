package android.app

import android.text.InputType
import com.valdenia.dsl.core.platform.widget.DslEditText

// What the academy step reads of the institute look-up's faculties and of its fields, under the
// names LoanSubmitAcademyFragment and its pickers call.

/** The faculty's subject fields, each with its curricula (which point back at it). */
val HigherEducationResponse.subjectGroups: List<SubjectFieldHigherEdu>
    get() = subjectFieldHigherEduList.orEmpty().map { field ->
        SubjectFieldHigherEdu(
            field.subjectFieldHigherEduCode,
            field.subjectFieldHigherEduName,
            field.curriculumList.orEmpty().map {
                Curriculum(
                    it.productTypeCode, it.curriculumCode, it.curriculumName, it.subjectGroupCode,
                    it.regularYear, it.regularYears, it.standardFlag, it.consistencyFlag,
                    it.specialFlag == true
                )
            }
        ).also { subject -> subject.curriculumList.forEach { it.subjectFieldHigherEdu = subject } }
    }

/** Every curriculum of the faculty's subject fields. */
fun HigherEducationResponse.curriculums(): List<Curriculum> = subjectGroups.flatMap { it.curriculumList }

/** Digits only (a student number). */
fun DslEditText.setNumericInput() {
    editText.inputType = InputType.TYPE_CLASS_NUMBER
}
