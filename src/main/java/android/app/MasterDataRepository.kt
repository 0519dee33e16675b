/*
 * Holds an ItemStore as masterDataDao and defines no operations of its own.
 */
package android.app

class MasterDataRepository(
    val masterDataDao: ItemStore
) {

}
