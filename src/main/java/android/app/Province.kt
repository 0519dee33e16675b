package android.app

/** A province with its districts, as the address pickers list it. */
typealias Province = ProvinceGroup
