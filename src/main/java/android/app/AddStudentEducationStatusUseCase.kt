/*
 * Builds a Single that requests the student education status from the repository's api and
 * converts each response with a StudentEducationStatusMapper made for that build.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class AddStudentEducationStatusUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: DslLosReportStatusRepository
) : ObservableUseCase<BaseParam, AddStudentEducationResponse>(threadDispatcher) {

    override fun buildUseCase2(params: BaseParam): Single<AddStudentEducationResponse> {
        val mapper = StudentEducationStatusMapper()
        return repository.api
            .addStudentEducationStatus()
            .map { mapper.toEducationStatus(it) }
    }
}
