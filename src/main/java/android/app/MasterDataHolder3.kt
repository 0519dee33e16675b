/*
 * Holds a RemoteAPI instance given at construction, exposed as masterDataDao.
 */
package android.app

class MasterDataHolder(
    val masterDataDao: RemoteAPI
) {
}
