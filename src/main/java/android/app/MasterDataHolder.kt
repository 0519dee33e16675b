/*
 * Holds the ItemStore passed in at construction as a read-only property.
 */
package android.app

class MasterDataHolder(val masterDataDao: ItemStore)
