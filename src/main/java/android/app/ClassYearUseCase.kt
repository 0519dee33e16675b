package android.app

import javax.inject.Inject
import io.reactivex.Single

class ClassYearUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: EducationRepository
) :
    SingleCallUseCase<ClassYearParam, List<ClassYear>>() {

    override fun c(params: ClassYearParam): Single<List<ClassYear>> = repository.let {
        // A new mapper is built on every call, so no mapper instance is shared between
        // requests.
        val mapper = ClassYearMapper()
        it.api.getClassYear(
            params.educationSubLevel,
            params.limit,
            params.loanRequestFlag
        ).map { response -> mapper.toClassYearDomain(response) }
    }
}
