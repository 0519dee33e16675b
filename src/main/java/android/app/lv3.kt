package android.app

/** The staff loan search screens' base under the account information's short name. */
typealias lv3 = nv3
