package android.app

/** A sub-district with its postal code, as the address pickers list it. */
typealias ActionEvent = RegionItem
