package android.app

/** Feeds the user's profile and accounts to `generateResult`: the first commit's `ValidateCertificateObserver`. */
typealias AllCertificatesCallback = ValidateCertificateObserver
