package android.app

/** Maps the education look-ups' answers (class years, institutes) to the app's models. */
class ClassYearMapper {
    /** The class years the server sent; empty rows are skipped. */
    fun toClassYearDomain(response: List<ClassYearResponse?>?): List<ClassYear> =
        response.orEmpty().filterNotNull().map { ClassYear(it.classYearCode, it.classYearName) }

    /** One institute as the institute look-up sends it; an empty answer fails the call. */
    fun toInstituteDomain(response: InstituteResponse?): Institute =
        toInstituteList(listOf(response)).first()

    /** The institutes the server sent; empty rows are skipped. */
    fun toInstituteList(response: List<InstituteResponse?>?): List<Institute> =
        response.orEmpty().filterNotNull().map {
            Institute(
                it.code, it.title, it.titleCode, it.nameEn, it.nameTh, it.provinceCode,
                it.educationTypeCode, it.educationLevelCode, it.educationSubLevelCode,
                it.revokeFlag, it.evaluationFlag, it.secondEducation, it.vocationalEducation,
                it.higherEducation
            )
        }
}
