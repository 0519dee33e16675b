package android.app

/** The cancel answer as the contract screens read it. */
class CancelContractMapper : Transformer<CancelContractResponse, CancelContractInfo> {
    override fun map(data: CancelContractResponse) =
        CancelContractInfo(data.cancelDate, data.contractID, data.contractStatusCode)
}
