/*
 * Storage contract for MasterDataEntity items: save in bulk, look up by nullable id.
 */
package android.app

interface ItemStore {
    fun saveAll(items: List<MasterDataEntity>)
    fun findById(id: String?): MasterDataEntity?
}
