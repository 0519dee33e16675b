/*
 * Wraps an ItemStore passed in at construction and keeps it private.
 */
package android.app

class MasterDataStore(private val masterDataDao: ItemStore) {

}
