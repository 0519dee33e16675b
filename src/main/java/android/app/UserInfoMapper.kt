/*
 * Maps a user account response into UserAccountInfo, copying fields by name but replacing the
 * group flag description with display text looked up from master data.
 */
package android.app

class UserInfoMapper(private val userInfoMapper: MasterDataMapper) : Mapper<UserAccountInfoResponse, UserAccountInfo> {
    override fun apply(input: UserAccountInfoResponse): UserAccountInfo {
        // Reads the GROUP_FLAG_DESCRIPTION master data record and picks the first entry whose code
        // equals grpFlag; if any step yields null (no record, no data list, no match or no
        // display), the response's own grpFlagDesc is kept. Example: with entries A and B, grpFlag
        // "A" takes A's display, while grpFlag "C" falls back to input.grpFlagDesc.
        val flagDescription = userInfoMapper.masterDataDao.findById("GROUP_FLAG_DESCRIPTION")?.data
            ?.find { it.code == input.grpFlag }?.display ?: input.grpFlagDesc
        // Fields are copied by name, except grpFlagDesc, which takes the description found above.
        return UserAccountInfo(
            accName = input.accName,
            accNo = input.accNo,
            accumBillPrinciple = input.accumBillPrinciple,
            afterFirstPaymentTranAmount = input.afterFirstPaymentTranAmount,
            balanceAmt = input.balanceAmt,
            beforFirstPaymentTranAmount = input.beforFirstPaymentTranAmount,
            firstPaymentDate = input.firstPaymentDate,
            graceFlag = input.graceFlag,
            humanCapitalFlag = input.humanCapitalFlag,
            grpFlag = input.grpFlag,
            grpFlagUpdDate = input.grpFlagUpdDate,
            intPayOff = input.intPayOff,
            lastCalIntDate = input.lastCalIntDate,
            lastDueDate = input.lastDueDate,
            lastPaymentAmount = input.lastPaymentAmount,
            lastPaymentDate = input.lastPaymentDate,
            lateChargeAmt = input.lateChargeAmt,
            loanAccStatusName = input.loanAccStatusName,
            loanTypeName = input.loanTypeName,
            maxTrandate = input.maxTrandate,
            nextBillDate = input.nextBillDate,
            stuName = input.stuName,
            sumInterestRemain = input.sumInterestRemain,
            sumPrincipleRemain = input.sumPrincipleRemain,
            sumTranAmount = input.sumTranAmount,
            summaryDate = input.summaryDate,
            totalAmt = input.totalAmt,
            grandAmtPayoff = input.grandAmtPayoff,
            courtFee = input.courtFee,
            lawyerFee = input.lawyerFee,
            legalStatusCode = input.legalStatusCode,
            legalStatusName = input.legalStatusName,
            grpFlagDesc = flagDescription,
            fineBeforeAdjustment = input.fineBeforeAdjustment,
            litigationExpense = input.litigationExpense
        )
    }
}
