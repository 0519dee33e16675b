/*
 * Reads the student's education report status from an API call that takes no arguments and maps it
 * to ReportStatusInfo.
 */
package android.app

import javax.inject.Inject

class GetStudentEducationStatusUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    internal val repository: DslLosReportStatusRepository,
) : ObservableUseCase<BaseParam, ReportStatusInfo>(threadDispatcher) {

    override fun execute(params: BaseParam) = run {
        // Throws ClassCastException unless the caller passed EmptyParam.
        params as EmptyParam

        val mapper = StudentEducationStatusMapper()
        repository.api.getStudentEducationStatus().map(StudentEducationStatusMapFunction(mapper))
    }
}
