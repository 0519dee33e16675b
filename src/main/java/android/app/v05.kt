package android.app

/** The QR payment sheet under its short name. */
typealias v05 = QrPaymentBottomSheet
