package android.app

/** Feeds a newly made device certificate to `roleResult`: the first commit's `ValidateCertificateCallback`, which does the same. */
typealias GenerateCertificateCallback = ValidateCertificateCallback
