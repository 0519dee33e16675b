package android.app

/** The toolbar base with a navigation host (K() binding, L() toolbar, M() title) under another name. */
typealias qt3 = yf3
