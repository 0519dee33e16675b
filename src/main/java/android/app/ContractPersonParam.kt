/*
 * Parameter pairing a contract ID with an optional person type code.
 */
package android.app

class ContractPersonParam(
    val contractId: String,
    val personTypeCode: String?
) : BaseParam()
