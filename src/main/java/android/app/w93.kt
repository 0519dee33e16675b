package android.app

import javax.inject.Inject

/**
 * The province stored in dsl.db under a code, with its districts and sub-districts, or null when no
 * province has that code. a() runs synchronously.
 */
class w93 @Inject constructor(
    private val repository: ItemRepository
) : BaseUseCase<String, ProvinceGroup?>() {

    fun a(code: String): ProvinceGroup? {
        val province = try {
            repository.findByCode(code)
        } catch (e: IllegalStateException) {
            // The DAO throws for a code with no row.
            return null
        }
        return ListMapperSource().mapSections(listOf(province)).firstOrNull()
    }
}
