package android.app

/** What the add-disbursement use case (`pb3`) answers: ResultMapper2's DisbursementData, typed as it types it. */
typealias uy2 = Any
