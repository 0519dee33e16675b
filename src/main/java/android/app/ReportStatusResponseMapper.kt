/*
 * Copies a loan-application check response field by field into the app's LoanAppState, nesting the
 * application status and its cancel-process details. Fields keep their values unchanged, except
 * that a null overtime flag gets a default. The mapper passed to the constructor is not used by
 * map.
 */
package android.app

/**
 * Turns a CheckNewLoanAppResponse into the LoanAppState used by the app.
 */
class ReportStatusResponseMapper(
    val mapper: RequestMapper
) : Mapper<CheckNewLoanAppResponse, LoanAppState> {
    override fun map(data: CheckNewLoanAppResponse): LoanAppState {
        val response = data

        // A null loanAppStatus leaves loanAppStatus null, and a null cancelProcess inside it
        // leaves cancelProcess null, so no empty placeholder objects are built.
        val loanAppStatus = response.loanAppStatus?.let {
            LoanStatusInfo(loanAppID = it.loanAppId,
                loanAppNo = it.loanAppNo,
                appStatusCode = it.appStatusCode,
                contractId = it.contractId,
                contractStatusCode = it.contractStatusCode,
                contractNo = it.contractNo,
                submitDate = it.submitDate,
                requiredSignWithin = it.requiredSignWithin,
                contractCompleteDate = it.contractCompleteDate,
                cancelProcess = it.cancelProcess?.let { cancelProcess ->
                    CancelProcessInfo(
                        cancelProcessStatus = cancelProcess.cancelProcessStatus,
                        returnAmount = cancelProcess.returnAmount,
                        returnMoneyDate = cancelProcess.returnMoneyDate,
                        returnMoneyFlag = cancelProcess.returnMoneyFlag,
                        returnMoneyWithin = cancelProcess.returnMoneyWithin,
                        submitCancelDate = cancelProcess.submitCancelDate,
                        cancelDate = cancelProcess.cancelDate
                    )
                }
            )
        }

        // A null overtimeFlag becomes false. available and remark pass through as they are.
        return LoanAppState(
            available = response.available,
            overtimeFlag = response.overtimeFlag ?: false,
            remark = response.remark,
            loanAppStatus = loanAppStatus
        )
    }
}
