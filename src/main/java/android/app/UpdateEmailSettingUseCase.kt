/*
 * Builds the Completable that sends a citizen's email setting update through the repository's API,
 * scheduled through the FlowFactory handed to UseCase.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class UpdateEmailSettingUseCase @Inject constructor(
        threadDispatcher: FlowFactory,
        val repository: CitizenRepository
) : UseCase<ManageEmailParam, Completable>(threadDispatcher) {
    override fun buildUseCase(params: ManageEmailParam): Completable {
        // the DAO is fetched but not needed for this request
        repository.database.masterDataDao()
        // The request keeps the body's channel and copies each setting's templateId and value into
        // a SettingsRequest, so an empty settings list sends an empty list.
        return repository.api.updateEmailSetting(
                params.citizenId,
                UpdateEmailSettingRequest(
                        params.body.channel,
                        params
                                .body
                                .settings
                                .map { SettingsRequest(templateId = it.templateId, value = it.value) }
                )
        )
    }
}
