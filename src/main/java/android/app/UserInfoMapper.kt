package android.app

class UserInfoMapper(private val userInfoMapper: MasterDataMapper) : Mapper<UserAccountInfoResponse, UserAccountInfo> {
    override fun apply(input: UserAccountInfoResponse): UserAccountInfo {
        // Looks up grpFlag in master data group GROUP_FLAG_DESCRIPTION; a missing group, no
        // matching code or a null display falls back to grpFlagDesc from the response.
        val flagDescription = userInfoMapper.masterDataDao.findByGroup("GROUP_FLAG_DESCRIPTION")?.data
            ?.find { it.code == input.grpFlag }?.display ?: input.grpFlagDesc
        // Several fields are not copied by name: loanDueAmt takes totalAmount while totalAmount
        // takes totalAmount2, loanAccStatus takes loanAccStatusName, and legalStatus takes
        // legalStatusCode.
        return UserAccountInfo(
            accName = input.accName,
            accNo = input.accNo,
            accumBillPrinciple = input.accumBillPrinciple,
            afterFirstPaymentTranAmount = input.afterFirstPaymentTranAmount,
            balanceAmount = input.balanceAmount,
            beforeFirstPaymentTranAmount = input.beforeFirstPaymentTranAmount,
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
            loanAccStatus = input.loanAccStatusName,
            loanDueAmt = input.totalAmount,
            maxTranDate = input.maxTranDate,
            nextBillDate = input.nextBillDate,
            stuName = input.stuName,
            sumInterestRemain = input.sumInterestRemain,
            sumPrincipleRemain = input.sumPrincipleRemain,
            sumTranAmount = input.sumTranAmount,
            summaryDate = input.summaryDate,
            totalAmount = input.totalAmount2,
            grandAmtPayoff = input.grandAmtPayoff,
            courtFee = input.courtFee,
            lawyerFee = input.lawyerFee,
            legalStatus = input.legalStatusCode,
            legalStatusName = input.legalStatusName,
            flagType = flagDescription,
            fineBeforeAdjustment = input.fineBeforeAdjustment,
            litigationExpense = input.litigationExpense
        )
    }
}
