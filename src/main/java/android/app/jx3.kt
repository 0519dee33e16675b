package android.app

/** BaseNavActivity under its other short name (K() the binding, L() the toolbar, M() the title). */
typealias jx3 = yf3
