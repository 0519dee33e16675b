package android.app

/** The staff news screens' base under the news detail's short name. */
typealias kx3 = lx3
