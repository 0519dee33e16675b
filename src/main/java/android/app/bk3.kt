package android.app

/** BaseFragment under the short member names (m1 views, j1 observers, R0 subscriptions) the change-password screen uses. */
typealias bk3 = ge5
