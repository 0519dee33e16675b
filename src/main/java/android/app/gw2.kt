package android.app

/** A master-data group as the server sends it. */
typealias gw2 = MasterDataEntity
