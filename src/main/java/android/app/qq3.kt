package android.app

/** The district picker's choice under its short name. */
typealias qq3 = AddressSavedHandler
