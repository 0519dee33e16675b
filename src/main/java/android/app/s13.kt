package android.app

/** The house-register part of the addresses to save under its short name. */
typealias s13 = RegisterAddress
