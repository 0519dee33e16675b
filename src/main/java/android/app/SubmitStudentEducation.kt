/*
 * Wraps a single AcademicInfo as the payload for submitting student education.
 */
package android.app

data class SubmitStudentEducation(
    val academicInfo: AcademicInfo
)
