/*
 * Turns a LoanInfoResponse into ResultData by copying its top-level fields unchanged. The nested
 * loansDetail is converted through a LoanDetailMapper built from the source's masterDataDao.
 */
package android.app

class LoanInfoMapper(
    private val mapper: ResponseMapperSource
) : Mapper {

    /**
     * The parameter must be a LoanInfoResponse, or the cast throws ClassCastException. A new
     * LoanDetailMapper is created on every call.
     */
    override fun map(param: Any): Any {
        val info = param as LoanInfoResponse
        val response = info.loansDetail
        return ResultData(
            abstractOut = info.abstractOut,
            braCode = info.braCode,
            braNameThai = info.braNameThai,
            personaList = info.personaList,
            customerAppId = info.customerAppId,
            email = info.email,
            mobileNo = info.mobileNo,
            backOfficeEmail = info.backOfficeEmail,
            backOfficeMobileNo = info.backOfficeMobileNo,
            txnRefNo = info.txnRefNo,
            uniqueReqId = info.uniqueReqId,
            lastSuccessTxn = info.lastSuccessTxn,
            paId = info.paId,
            paNameText = info.paNameText,
            loansDetail = LoanDetailMapper(mapper.masterDataDao).toLoanDetail(response)
        )
    }
}
