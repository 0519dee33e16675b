package android.app

/** The disbursement's OpenID (Paotang) signing link, under the channel view model's name. */
typealias vb3 = DisbursementOpenIdUseCase
