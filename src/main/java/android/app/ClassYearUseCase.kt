package android.app

import javax.inject.Inject

class ClassYearUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: EducationRepository
) :
    UseCase<ClassYearParam>(threadDispatcher) {

    override fun execute(params: ClassYearParam) = repository.let {
        // A new mapper is built on every execute call, so no mapper instance is shared between
        // requests.
        val mapper = ClassYearMapper()
        it.api.getClassYear(
            params.educationSubLevel,
            params.limit,
            params.loanRequestFlag
        ).e { response -> mapper.toClassYearDomain(response) }
    }
}
