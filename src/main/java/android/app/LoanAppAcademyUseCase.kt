/*
 * Saves academic details for a loan application. The untyped input is cast to the academy param,
 * and its body is copied field by field into a request. Only the API call's completion is
 * returned, with no result data.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class LoanAppAcademyUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: LoanAppRepository
) : BaseCompletableUseCase(scheduler) {

    override fun execute(observableData: Any): Completable {
        // Any other input type throws a ClassCastException before a request is built.
        observableData as LoanAppAcademyParam
        val appId = observableData.appId
        val request = observableData.body

        // The 17 fields are passed by position, so their order must match the request constructor.
        return repository.api.saveLoanAppAcademy(
            appId,
            LoanAppAcademyRequest(
                request.educationSubLevelCode,
                request.academicYear,
                request.semester,
                request.instituteCode,
                request.productTypeCode,
                request.periodTime,
                request.gpa,
                request.subjectGroupCode,
                request.facultyCode,
                request.subjectFieldHigherEduCode,
                request.curriculumCode,
                request.subjectTypeCode,
                request.subjectFieldVocationCode,
                request.subjectJobCode,
                request.programCode,
                request.classYearCode,
                request.studentNo,
            )
        )
    }
}
