package android.app

/** One entry of a master-data group. */
typealias CodeEntry = MasterDataItem
