package android.app

/** The contract whose signer's profile is refreshed before signing. */
data class SignContractStatusParam(val contractId: String) : BaseParam()
