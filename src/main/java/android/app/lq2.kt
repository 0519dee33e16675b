package android.app

/** The contract detail's signing and contract types card under its short name. */
typealias lq2 = ContractTypeBinding
