package android.app

import javax.inject.Inject

/**
 * Submits a student's education status for one report and maps the API response to
 * ReportStatusDomain.
 */
class SubmitStudentEducationStatusUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    val repository: DslLosReportStatusRepository
) : ObservableUseCase<SubmitStudentEducationParam, ReportStatusDomain>(threadDispatcher) {
    override fun execute(param: SubmitStudentEducationParam): zi5<ReportStatusDomain> {
        val mapper = ReportStatusMapper()
        // Flatten the submitted education info into the API request body
        val info = param.submitStudentEducation.info
        // Arguments are positional and must follow the constructor's parameter order. Swapping two
        // fields of the same type still compiles.
        val body = StudentEducationStatusBody(
            info.academyCode,
            info.academyName,
            info.facultyName,
            info.majorName,
            info.educationLevel,
            info.classYear,
            info.semester,
            info.academicYear,
            info.studyStatus,
            info.gpa,
            info.startDate,
            info.endDate,
            info.programType,
            info.studyDuration,
            info.campusName,
            info.provinceName,
            info.studentCode,
            info.degreeName,
            info.curriculumName,
            info.tuitionFee,
            info.totalCredit,
            info.earnedCredit,
            info.enrollDate,
            info.graduateDate,
            info.remark
        )
        // reportStatusId selects the report in the call, and the objective code travels beside the
        // body in the request.
        return repository.api
            .submitStudentEducationStatus(
                param.reportStatusId,
                SubmitStudentEducationRequest(body, param.reportStatusObjectiveCode)
            )
            .e(ReportStatusMapFunction(mapper))
    }
}
