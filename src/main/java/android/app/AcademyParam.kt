/*
 * Holds academic year, education level codes and an optional province code.
 */
package android.app

data class AcademyParam(
    val academicYear: String,
    val educationSubLevel: String,
    val educationTypeCode: String,
    val provinceCode: String? = ""
) : BaseParam()
