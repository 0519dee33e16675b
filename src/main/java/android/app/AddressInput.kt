package android.app

/** A district with its sub-districts, as the address pickers list it. */
typealias AddressInput = DistrictInfo
