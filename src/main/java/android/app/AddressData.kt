package android.app

/** An address as bindAddressData() shows it: the app's Address. */
typealias AddressData = Address
