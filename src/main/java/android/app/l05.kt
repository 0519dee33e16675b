package android.app

/** The ATM payment sheet under its short name: the amount and the account to pay, its instructions. */
typealias l05 = PaymentChannelDialog
