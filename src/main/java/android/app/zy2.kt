package android.app

/** The signer's status in a disbursement, under the short name the status view model holds it by. */
typealias zy2 = DisbursementPersonStatusResponse
