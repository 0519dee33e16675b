package android.app

/** The postal-code picker's choice under its short name. */
internal typealias sq3 = EditAddressRefreshAction
