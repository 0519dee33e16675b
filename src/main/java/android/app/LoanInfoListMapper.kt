/*
 * Turns account responses into AccountInfo objects, replacing loan type, group flag and receiving
 * bank codes with display text from master data. The LOAN_TYPE and GROUP_FLAG_DESCRIPTION lists
 * are read once per call, but RECEIVING_BANK_ACCOUNT is read again for each account. When a list
 * is missing or has no matching code, the raw value stays. Loan type falls back to its code, group
 * flag to the response's own description, and bank name to the bank code.
 */
package android.app

class LoanInfoListMapper(val userInfoMapper: MasterDataMapper) : Mapper<List<UserAccountResponse>, List<AccountInfo>> {
    override fun map(input: List<UserAccountResponse>): List<AccountInfo> {

        val loanTypeMasterData = userInfoMapper.masterDataDao.getMasterData("LOAN_TYPE")
        val grpFlagMasterData = userInfoMapper.masterDataDao.getMasterData("GROUP_FLAG_DESCRIPTION")

        // The lambda parameter shadows the outer input, so inside it input is one account.
        return input.map { input ->
            val loanTypeDisplay = loanTypeMasterData?.getData()?.firstOrNull { it.getCode() == input.getLoanType() }?.getDisplay() ?: input.getLoanType()
            val grpFlagDisplay = grpFlagMasterData?.getData()?.firstOrNull { it.getCode() == input.getGrpFlag() }?.getDisplay() ?: input.getGrpFlagDesc()

            // Null islamicFlag and flagPaymentQR become false; other fields are copied as given.
            AccountInfo(
                acctNo = input.getAcctNo(),
                acctStatus = input.getAcctStatus(),
                acctStatusCode = input.getAcctStatusCode(),
                islamicFlag = input.getIslamicFlag() ?: false,
                isGracePeriod = input.isGracePeriod(),
                loanType = input.getLoanType(),
                principal = input.getPrincipal(),
                debtAdjustFlag = input.getDebtAdjustFlag(),
                totalPaid = input.getTotalPaid(),
                lastPayment = input.getLastPayment(),
                lastPaymentAmount = input.getLastPaymentAmount(),
                lastUpdateDTM = input.getLastUpdateDTM(),
                receivingAcct = input.getReceivingAcct().let { ra ->
                    // The bank lookup runs for every account, even one without a receiving account
                    val bankDisplay = userInfoMapper.masterDataDao.getMasterData("RECEIVING_BANK_ACCOUNT")
                        ?.getData()?.firstOrNull { it.getCode() == ra?.getBank() }
                    if (ra != null) {
                        ReceivingAccount(
                            acctNo = ra.getAcctNo(),
                            acctType = ra.getAcctType(),
                            bank = ra.getBank()
                        ).also { it.bankName = bankDisplay?.getDisplay() ?: ra.getBank() }
                    } else {
                        // A missing receiving account stays null rather than becoming an empty
                        // ReceivingAccount.
                        null
                    }
                },
                isLinkEmployer = input.isLinkEmployer(),
                grpFlag = input.getGrpFlag(),
                grpFlagDesc = grpFlagDisplay,
                legalStatusCode = input.getLegalStatusCode(),
                legalStatusName = input.getLegalStatusName(),
                flagPaymentQR = input.getFlagPaymentQR() ?: false,
                cif = input.getCif()
            ).apply {
                // The display text goes into loanTypeCopy, while loanType keeps the raw code for
                // matching.
                loanTypeCopy = loanTypeDisplay
            }
        }
    }
}
