package android.app

/** The staff loan search screens' base under the statement's short name. */
typealias qv3 = nv3
