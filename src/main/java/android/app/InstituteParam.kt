/*
 * Bundles an academic year, education codes and institute code under BaseParam.
 */
package android.app

data class InstituteParam(
    val academicYear: String,
    val educationSubLevel: String,
    val educationTypeCode: String,
    val instituteCode: String
) : BaseParam()
