/*
 * Turns a SubmitStudentEducationParam into one API call. The academic info is copied field by
 * field into an AcademicInfoRequest, wrapped together with the objective code, and sent under the
 * report status id. The API's Single is returned as it is, with no mapping.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

/**
 * Submits a student's education status for one report and gives the server's answer (the report's
 * number, status and process date).
 */
class SubmitStudentEducationStatusUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: DslLosReportStatusRepository
) : ObservableUseCase<SubmitStudentEducationParam, SubmitStudentEducationResponse>(threadDispatcher) {
    override fun execute(param: SubmitStudentEducationParam): Single<SubmitStudentEducationResponse> {
        // Flatten the submitted education info into the API request body
        val info = param.submitStudentEducation.academicInfo
        // The arguments are positional, so they must follow the order of AcademicInfoRequest's
        // constructor parameters. Each code and name pair is passed code first, for example
        // facultyCode and then facultyName.
        val body = AcademicInfoRequest(
            info.educationSubLevelCode,
            info.academicYear,
            info.semester,
            info.instituteCode,
            info.instituteName,
            info.subjectGroupCode,
            info.subjectGroupName,
            info.instituteProvinceCode,
            info.instituteProvinceName,
            info.facultyCode,
            info.facultyName,
            info.subjectFieldHigherEduCode,
            info.subjectFieldHigherEduName,
            info.curriculumCode,
            info.curriculumName,
            info.subjectTypeCode,
            info.subjectTypeName,
            info.subjectFieldVocationCode,
            info.subjectFieldVocationName,
            info.subjectJobCode,
            info.subjectJobName,
            info.programCode,
            info.programName,
            info.classYearCode,
            info.classYearName
        )
        // The report status id goes in as its own argument, while the body and
        // reportStatusObjectiveCode travel together in one request object. Nothing here catches
        // failures, so an API error reaches subscribers as the Single's error.
        return repository.api
            .submitStudentEducationStatus(
                param.reportStatusId,
                SubmitStudentEducationRequest(body, param.reportStatusObjectiveCode)
            )
    }
}
