package android.app

import io.reactivex.functions.Function

/**
 * Maps the guaranteed accounts of the server to the dashboard's; the loan type's name comes from
 * the LOAN_TYPE master data when the server sends a code it holds, and a missing group-flag
 * description from GROUP_FLAG_DESCRIPTION.
 */
class AccountInfoMapper(private val masterData: MasterDataRepository) :
    Function<List<GuarantorAccountResponse>, List<GuarantorAccountInfo>> {

    override fun apply(input: List<GuarantorAccountResponse>): List<GuarantorAccountInfo> {
        val loanTypes = masterData.masterDataDao.findById("LOAN_TYPE")?.data.orEmpty()
        val groupFlags = masterData.masterDataDao.findById("GROUP_FLAG_DESCRIPTION")?.data.orEmpty()
        return input.map { account ->
            GuarantorAccountInfo(
                accountName = account.accName,
                accountNumber = account.acctNo,
                balanceAmount = account.balanceAmt,
                daysOverdue = account.daysOverdue,
                loanAccountStatus = account.loanAccStatus,
                loanAccountStatusName = account.loanAccStatusName,
                loanTypeName = loanTypes.firstOrNull { it.code == account.loanTypeName }?.display
                    ?: account.loanTypeName,
                totalAmount = account.totalAmt,
                legalStatusCode = account.legalStatusCode,
                legalStatusName = account.legalStatusName,
                groupFlag = account.grpFlag,
                groupFlagDescription = account.grpFlagDesc
                    ?: groupFlags.firstOrNull { it.code == account.grpFlag }?.display
            )
        }
    }
}
