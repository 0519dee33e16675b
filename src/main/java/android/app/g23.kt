package android.app

/** The contract and person type whose signers' statuses are asked for. */
typealias g23 = ContractPersonParam
