package android.app

/** An own business as RequestMapper builds it (OwnBusinessInfo under that name). */
typealias OwnerInfo = OwnBusinessInfo
