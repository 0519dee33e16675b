package android.app

/**
 * Shows the application's study (AcademicInfo2) in the education section as the loan detail shows
 * an education: the sub-level, class year, institute and its province, the study period (periodTime,
 * in the years row), the GPA and student number, and the names of the level's rows.
 */
fun BaseFragment.bindStudentEducation(binding: StudentEducationBinding, academic: AcademicInfo2?) {
    if (academic == null) return
    bindEducationInfo(
        binding,
        EducationInfo(
            academic.educationSubLevelCode, academic.classYearCode, null, academic.instituteName,
            academic.provinceCode, null, null, academic.periodTime, academic.gpa, academic.studentNo, academic.curriculumName,
            null, academic.subjectTypeName, null, academic.subjectFieldHigherEduName ?: academic.subjectFieldVocationName,
            null, academic.subjectJobName, null, academic.facultyName, null, null, null, academic.programName, null
        )
    )
}
