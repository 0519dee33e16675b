package android.app

/** The ATM refund sheet under its short name. */
typealias wc4 = CancelChannelBottomSheet
