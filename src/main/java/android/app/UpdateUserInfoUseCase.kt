package android.app

import javax.inject.Inject
import io.reactivex.Completable

class UpdateUserInfoUseCase @Inject constructor(
    scheduler: FlowFactory,
    private val repository: CitizenRepository
) : UseCase<UpdateUserInfoParam, Completable>(scheduler) {
    /**
     * Copies the six componentN values of updateUserInfo by position, so reordering that class's
     * constructor parameters changes which request field each value fills.
     */
    override fun execute(params: UpdateUserInfoParam): Completable {
        val request = params.updateUserInfo
        // The master data DAO is fetched before the request is built.
        repository.database.masterDataDao()
        // Request fields are copied over in declaration order.
        return repository.api.updateUserInfo(
            params.actionToken,
            UpdateUserInfoRequest(
                request.component1(),
                request.component2(),
                request.component3(),
                request.component4(),
                request.component5(),
                request.component6()
            )
        )
    }
}
