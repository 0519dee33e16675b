package android.app

/** The application id with the addresses to save, under its short name. */
typealias v13 = SaveLoanAppAddressesParam
