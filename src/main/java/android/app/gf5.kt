package android.app

/** BaseNavActivity under the short member names (K binding, L toolbar, M title) the terms screen uses. */
typealias gf5 = yf3
