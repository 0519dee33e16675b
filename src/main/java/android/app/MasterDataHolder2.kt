/*
 * Wraps an ItemStore, exposed through @JvmField as a plain field with no getter.
 */
package android.app

class MasterDataHolder2(@JvmField val masterDataDao: ItemStore)
