package android.app

/** The guarantor's document section of the contract detail: the same section as the borrower's. */
typealias fq2 = cq2
