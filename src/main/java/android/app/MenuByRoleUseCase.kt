/*
 * Fetches the menu for a product, role and username from the API, then maps the raw response to a
 * MenuResponse through MenuResponse.Mapper.
 */
package android.app

import javax.inject.Inject

class MenuByRoleUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: ApiProvider
) : UseCase(scheduler) {

    override fun execute(params: Any): AsyncResult<MenuResponse> {
        params as UserRoleProduct

        val mapper = MenuResponse.Mapper()
        return repository.api.internalGetMenuByProductAndRole(
            params.productId,
            params.roleId,
            params.username
        )
            .map { mapper.toDomain(it) }
    }
}
