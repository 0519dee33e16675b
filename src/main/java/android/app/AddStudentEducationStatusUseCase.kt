package android.app

import io.reactivex.Observable
import javax.inject.Inject

class AddStudentEducationStatusUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: DslLosReportStatusRepository
) : UseCase<BaseParam, Any>(threadDispatcher) {

    override fun buildUseCase2(params: BaseParam): Observable<Any> {
        val mapper = StudentEducationStatusMapper()
        // The API call takes no arguments, and each emitted response is converted by
        // toEducationStatus.
        return repository.api
            .addStudentEducationStatus()
            .map { mapper.toEducationStatus(it) }
    }
}
