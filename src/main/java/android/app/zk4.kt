package android.app

/** The loan application address step's base: yo3 (m1 views, j1 observers, R0 subscriptions, X0 master data, q child fragments). */
typealias zk4 = yo3
