package android.app

/** The counter (teller) refund sheet under its short name. */
typealias zc4 = CancelChannelBottomSheet2
