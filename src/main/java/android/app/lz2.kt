package android.app

/** The receiving account a disbursement request is paid into (bank code and account number). */
typealias lz2 = RequestReceivingAccountInfo
