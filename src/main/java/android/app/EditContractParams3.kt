package android.app

/** The refresh-profile parameters under the name the refresh use case takes them by. */
typealias EditContractParams3 = SignContractStatusParam
