package android.app

import javax.inject.Inject
import io.reactivex.Completable

class UpdateContactInfoUseCase @Inject constructor(
    scheduler: FlowFactory,
    private val repository: CitizenRepository
) : UseCase<UpdateContactInfoParam, Completable>(scheduler) {

    override fun buildUseCase(input: UpdateContactInfoParam): Completable {
        val info = input.updateContactInfo
        repository.database.masterDataDao()
        // The action token is a separate argument; only email, phone number and delivery choice form
        // the request body.
        return repository.api.updateContactInfo(
            input.actionToken,
            UpdateContactInfoRequest(info.email, info.telNo, info.deliveryAs)
        )
    }
}
