package android.app

/** The contract's signing and contract types card, as the signed contract's detail names it. */
typealias ContractBinding = ContractTypeBinding
