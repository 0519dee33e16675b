package android.app

import javax.inject.Inject
import io.reactivex.Single

/** The staff menu of a product for one of the staff member's roles (getMenuByProductAndRole). */
class sa3 @Inject constructor(private val repository: InternalDslRepository) :
    SingleCallUseCase<UserRoleProduct, InternalGetMenuByProductAndRoleResponse>() {
    override fun c(params: UserRoleProduct): Single<InternalGetMenuByProductAndRoleResponse> =
        repository.api.internalGetMenuByProductAndRole(params.productId, params.roleId, params.username)
}
