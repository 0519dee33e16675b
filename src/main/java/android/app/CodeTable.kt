package android.app

/** A master-data group, as stored in table `master_group`. */
typealias CodeTable = MasterDataEntity
