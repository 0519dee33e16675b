package android.app

/** The contract id a contract is fetched by (SingleParam under the name the guarantor step uses). */
typealias GetContractParam = SingleParam
