package android.app

/** The residence's postal-code picker. */
internal typealias sl4 = AddressProvinceAction
