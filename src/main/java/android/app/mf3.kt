package android.app

import io.reactivex.Completable
import javax.inject.Inject

/** Saves the user's e-mail settings (DslRmsAPI.updateEmailSetting for the citizen ID); no body answers. */
class mf3 @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: RemoteApiHolder
) : CompletableParamUseCase<ManageEmailParam>(threadDispatcher) {

    override fun run(params: ManageEmailParam): Completable =
        repository.apiRms.updateEmailSetting(params.citizenId, params.body)
}
