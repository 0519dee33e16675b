package android.app

/** The answer to cancelling a contract (CancelContractInfo under its short name). */
typealias c23 = CancelContractInfo
