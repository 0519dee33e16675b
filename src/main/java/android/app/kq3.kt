package android.app

/** The "same as the house register" option, under the name EditCurrentAddressInfoFragment calls. */
typealias kq3 = CancelEditAddressClickListener
