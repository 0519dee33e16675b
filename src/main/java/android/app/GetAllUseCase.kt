/*
 * Loads every province from the local database's province DAO and maps them through GeoMapper.
 */
package android.app

import javax.inject.Inject

class GetAllUseCase @Inject constructor(
        private val repository: EmptyMarker4
) : BaseUseCase<String, List<Province>>() {
    override fun execute(param: String?): List<Province> {
        // The cast throws ClassCastException unless the injected repository is a
        // LocalGeoRepository, and the param is never read.
        return GeoMapper().mapSections((repository as LocalGeoRepository).database.provinceDao().getAll())
    }
}
