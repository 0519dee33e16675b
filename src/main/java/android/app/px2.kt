package android.app

/** The staff statement's result under its short name. */
typealias px2 = MasterDataResult
