package android.app

/** BaseFragment under the short member names (m1 views, j1 observers) the e-learning screen uses. */
typealias xd5 = ge5
