package android.app

/** BaseNavActivity under the short member names (K binding, L toolbar, M title, O nav controller) the e-learning screen uses. */
typealias wd5 = yf3
