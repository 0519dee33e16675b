package android.app

/** The residence card's edit button under its short name. */
typealias cr3 = NextToCurrentAddressListener
