package android.app

import io.reactivex.functions.Function

/** The Rx step that maps the study-status answer with [StudentEducationStatusMapper]. */
class StudentEducationStatusMapFunction(
    private val mapper: StudentEducationStatusMapper
) : Function<StudentEducationResponse, ReportStatusInfo> {
    override fun apply(response: StudentEducationResponse): ReportStatusInfo = mapper.toReportStatusInfo(response)
}
