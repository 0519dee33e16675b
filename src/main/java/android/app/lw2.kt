package android.app

/** A province with its districts as the server sends it. */
typealias lw2 = ProvinceData
