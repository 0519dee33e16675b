package android.app

/** A master-data item of a group (code, display, extension fields) under its short name. */
typealias hw2 = MasterDataInfo
