package android.app

import javax.inject.Inject

/** The staff menu of a product for one of the staff member's roles (getMenuByProductAndRole). */
class sa3 @Inject constructor(private val repository: InternalDslRepository) :
    SingleCallUseCase<UserRoleProduct, InternalGetMenuByProductAndRoleResponse>() {
    override fun c(params: UserRoleProduct): RxSingle<InternalGetMenuByProductAndRoleResponse> =
        repository.api.internalGetMenuByProductAndRole(params.productId, params.roleId, params.username)
}
