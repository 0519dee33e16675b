package android.app

/** The DGA registration page's address. */
typealias DGAResponseData = String
