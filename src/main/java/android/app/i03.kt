package android.app

/** An address field by field (residence or work) as the address step builds it. */
typealias i03 = Address
