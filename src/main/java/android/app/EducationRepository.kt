/*
 * Wraps the injected DslLosCommonAPI so callers get mapped domain lists inside RxJava Singles.
 * Institutes map through ClassYearMapper, and semesters through an ItemListMapper wrapping one.
 * Each call builds a new mapper.
 */
package android.app

import com.valdenia.dsl.data.remote.DslLosCommonAPI

import javax.inject.Inject
import io.reactivex.Single

class EducationRepository @Inject constructor(val api: DslLosCommonAPI) {
    /**
     * creditTypeCode may be null and is passed through unchanged; results go through
     * ClassYearMapper.
     */
    fun listInstitutes(
        academicYear: String,
        dummyFlag: String,
        educationSubLevel: String,
        educationTypeCode: String,
        creditTypeCode: String?,
    ): Single<List<Institute>> = api.listInstitute(
        academicYear, dummyFlag, educationSubLevel, educationTypeCode, creditTypeCode
    ).map(ClassYearMapper()::toInstituteList)

    /**
     * A null reply becomes an empty list and null entries are dropped before mapping; for example
     * [a, null, b] maps only a and b.
     */
    fun listSemesters(
        academicYear: String,
        educationSubLevel: String,
        educationTypeCode: String,
    ): Single<List<Semester>> = api.listSemester(
        academicYear, educationSubLevel, educationTypeCode
    ).map { ItemListMapper(ClassYearMapper()).apply(it.orEmpty().filterNotNull()) }
}
