package android.app

/** BaseNavActivity under the staff loan search's short name (K() the binding, L() the toolbar, M() the title). */
typealias pv3 = yf3
