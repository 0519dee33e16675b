/*
 * Bundles a report status id and objective code with submitted education data.
 */
package android.app

data class SubmitStudentEducationParam(
    val reportStatusId: String,
    val submitStudentEducation: SubmitStudentEducation,
    val reportStatusObjectiveCode: String
): BaseParam()
