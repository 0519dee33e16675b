/*
 * Sends the citizen ID, email and mobile number to the auth API's verifyUser call. It then maps
 * the single response through a VerifyUserMapper created on each build.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class VerifyUserUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    val repository: AuthApiHolder
) : ObservableUseCase<VerifyUserRequestParam, Any>(threadDispatcher) {

    override fun buildUseCase2(params: VerifyUserRequestParam): Single<Any> {
        val mapper = VerifyUserMapper()
        return repository.getApi().verifyUser(
            VerifyUserRequest(
                params.citizenID, params.email, params.mobileNo)
        ).map { mapper.toVerifyUser(it) }
    }
}
