/*
 * Mapper that delegates InstituteResponse conversion to ClassYearMapper.toInstituteDomain, typed
 * as Any.
 */
package android.app

class MapperFunction3(val mapper: ClassYearMapper) : Mapper<InstituteResponse, Any> {
    override fun apply(response: InstituteResponse): Any {
        return mapper.toInstituteDomain(response)
    }
}
