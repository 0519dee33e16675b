package android.app

/** The staff account detail under its short name. */
typealias hx2 = InternalGetAccountDetail
