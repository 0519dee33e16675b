package android.app

/** The QR refund sheet under its short name. */
typealias gd4 = QrRefundFragment
