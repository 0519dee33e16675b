package android.app

import javax.inject.Inject
import io.reactivex.Single

class SetELearningLoginUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: DslSetApiHolder
) : UseCase(threadDispatcher) {

    override fun buildUseCase(params: SetELearningRequestParam): Single<*> {
        // Only citizenID and email are sent, and the result passes through ELearningMapper.
        return repository.api.setELearningLogin(SetELearningRequest(params.citizenID, params.email))
            .e(InfoMapperFunction(ELearningMapper()))
    }
}
