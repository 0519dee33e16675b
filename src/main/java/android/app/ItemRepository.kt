/*
 * Declares loading and saving ProvinceData lists and looking one up by code.
 */
package android.app

interface ItemRepository {
    fun getAll(): List<ProvinceData>
    fun findByCode(code : String): ProvinceData
    fun saveAll(items : List<ProvinceData>)
}
