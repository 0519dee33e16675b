package android.app

/** The house-register card's "check again" link (asks to confirm, then requests the registry check). */
typealias mk4 = AddressVerifyClickListener
