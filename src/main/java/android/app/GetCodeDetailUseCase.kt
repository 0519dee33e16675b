package android.app

import javax.inject.Inject

/**
 * Looks up a single location by its code in the local cache and maps the
 * [LookupCodeEntity] to a [ProvinceGroup], or returns null when none is found.
 */
class GetCodeDetailUseCase @Inject constructor(
    val repository: ResidentRepository
) : BaseUseCase<String, ProvinceGroup?>() {
    override fun buildUseCase(params: String): ProvinceGroup? {
        // Only works with ResidentRepositoryImpl; any other repository throws ClassCastException
        // here.
        val byEntity = (repository as ResidentRepositoryImpl).database.locationDao().findById(params)
        // Returns null when no row has this code.
        return byEntity?.let {
            ProvinceGroup(
                code = it.code,
                display = it.display,
                districts = it.districts.orEmpty().map { dist ->
                    DistrictInfo(
                        code = dist.code,
                        display = dist.display,
                        subDistricts = dist.subDistricts.map { sub ->
                            RegionItem(
                                code = sub.code,
                                display = sub.display,
                                zipCode = sub.zipCode
                            )
                        }
                    )
                }
            )
        }
    }
}
