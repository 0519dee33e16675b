/*
 * BaseParam holding academic year and education codes; only provinceCode may be null.
 */
package android.app

data class AcademyParamV2(
    val academicYear: String,
    val dummyFlag: String,
    val educationSubLevel: String,
    val educationTypeCode: String,
    val provinceCode: String?
) : BaseParam()
