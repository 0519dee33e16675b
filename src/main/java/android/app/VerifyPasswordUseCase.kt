package android.app

import javax.inject.Inject

class VerifyPasswordUseCase @Inject constructor(
        scheduler: FlowFactory,
        val repository: RemoteApiHolder
) : ObservableUseCase<PasswordObjectiveRequest, UnusedPlaceholder>(scheduler) {

    /**
     * Sends password then objective and maps the response through toActionToken; a new mapper is
     * made per call.
     */
    override fun buildUseCase(params: PasswordObjectiveRequest): zi5<UnusedPlaceholder> {
        val mapper = VerifyPasswordMapper()
        return repository.api.verifyPassword(
                VerifyPasswordRequest(
                        params.password,
                        params.objective
                )
        ).e { mapper.toActionToken(it) }
    }
}
