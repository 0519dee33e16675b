package android.app

/** The request history (postponements and suspensions) under its short name. */
typealias u53 = RequestHistory
