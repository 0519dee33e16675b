package android.app

/** BaseFragment under the short member names (m1 views, j1 observers) the terms screen uses. */
typealias hf5 = ge5
