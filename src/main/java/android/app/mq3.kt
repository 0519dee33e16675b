package android.app

/** The current-address screen's Next (opens the PIN sheet) under its short name. */
typealias mq3 = EditAddressVerifyConsumer<Unit>
