package android.app

import javax.inject.Inject

/**
 * Every province stored in dsl.db (table province) with its districts and sub-districts, as the
 * address pickers list them. The parameter is not used. a() runs synchronously.
 */
class y93 @Inject constructor(
    private val repository: ItemRepository
) : BaseUseCase<Any?, List<ProvinceGroup>>() {

    fun a(params: Any?): List<ProvinceGroup> = ListMapperSource().mapSections(repository.getAll())
}
