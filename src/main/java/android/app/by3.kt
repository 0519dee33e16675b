package android.app

/** BaseNavActivity under the debt-tracking screen's short name (K() the binding, L() the toolbar, M() the title). */
typealias by3 = yf3
