package android.app

/** The suspension confirmation's base (m1 views, j1 observers, R0 subscriptions, Z0 account, a1 user), under its short name. */
typealias jc5 = p95
