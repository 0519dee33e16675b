package android.app

import io.reactivex.Completable
import javax.inject.Inject

/** Saves the user's e-mail settings (DslRmsAPI.updateEmailSetting for the citizen ID); no body answers. */
class mf3 @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: RemoteApiHolder
) : CompletableParamUseCase<mf3.Params>(threadDispatcher) {

    data class Params(val citizenId: String, val body: EmailSettingBody)

    override fun run(params: Params): Completable =
        repository.apiRms.updateEmailSetting(params.citizenId, params.body)
}
