package android.app

/** A guaranteed account under its other name. */
typealias AccountItem = GuarantorAccountInfo
