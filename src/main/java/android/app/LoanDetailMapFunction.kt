/*
 * Maps a loan account detail response into InternalGetAccountDetail by handing each response
 * property to the parameter of the same name, as the implementation of the Mapper contract. The
 * work happens in a single constructor call inside map, with the injected AccountDetailMapper as
 * the receiver of the block around it. No state is kept between calls, so each map call builds a
 * fresh result object from the given response alone.
 */
package android.app

/**
 * This builds InternalGetAccountDetail from LoanAccountDetailResponse.
 */
class LoanDetailMapFunction(private val mapper: AccountDetailMapper) :
    Mapper<LoanAccountDetailResponse, InternalGetAccountDetail> {
    /**
     * Named arguments bind each value to its parameter by name. Reordering the parameters of
     * InternalGetAccountDetail leaves this call valid, but renaming or removing one stops it
     * compiling. Each source type must fit its target, since Kotlin rejects a nullable value for a
     * non-null parameter.
     */
    override fun map(t: LoanAccountDetailResponse): InternalGetAccountDetail {
        // with makes mapper the receiver for the block and returns the block's last expression.
        // That expression is the newly built InternalGetAccountDetail, so map returns it directly.
        return with(mapper) {
            // Values are copied one to one, with no defaults or conversions. A response field not
            // listed here never reaches InternalGetAccountDetail, so new fields need a line each.
            // lastCallIntDate and lastCalIntDate are separate fields that both pass through.
            InternalGetAccountDetail(
                cif = t.cif,
                accNo = t.accNo,
                loanAccStatus = t.loanAccStatus,
                cid = t.cid,
                personName = t.personName,
                supportBy = t.supportBy,
                loanType = t.loanType,
                telNo = t.telNo,
                totalAmt = t.totalAmt,
                firstPaymentDate = t.firstPaymentDate,
                lastPaymentDate = t.lastPaymentDate,
                firstIntDate = t.firstIntDate,
                entity = t.entity,
                frqPaymentFlag = t.frqPaymentFlag,
                installmentTime = t.installmentTime,
                lastCallIntDate = t.lastCallIntDate,
                noOfLateBill = t.noOfLateBill,
                endContractDate = t.endContractDate,
                maxDueDate = t.maxDueDate,
                lateChargeAmt = t.lateChargeAmt,
                balanceAmt = t.balanceAmt,
                rateName = t.rateName,
                lateChargeName = t.lateChargeName,
                rateTypePer = t.rateTypePer,
                lateRatePer = t.lateRatePer,
                numNotPay = t.numNotPay,
                inPayOff = t.inPayOff,
                accumBillPrincipal = t.accumBillPrincipal,
                accrued = t.accrued,
                principleRemain = t.principleRemain,
                paymentModel = t.paymentModel,
                loanClass = t.loanClass,
                loanCollect = t.loanCollect,
                spreadRate = t.spreadRate,
                interestSummary = t.interestSummary,
                lateChargeSpreadRate = t.lateChargeSpreadRate,
                lateChargeSummary = t.lateChargeSummary,
                autoDebitFlag = t.autoDebitFlag,
                autoDebitAccount = t.autoDebitAccount,
                autoDebitAccountStatus = t.autoDebitAccountStatus,
                bankName = t.bankName,
                balanceCalLateCharge = t.balanceCalLateCharge,
                feeAmt1 = t.feeAmt1,
                feeAmt2 = t.feeAmt2,
                feeAmt3 = t.feeAmt3,
                feeAmt4 = t.feeAmt4,
                accruedInterest = t.accruedInterest,
                accruedInterestTdr = t.accruedInterestTdr,
                stopAccruedInterest = t.stopAccruedInterest,
                stopAccruedInterestTdr = t.stopAccruedInterestTdr,
                chkRateTypeCodeName = t.chkRateTypeCodeName,
                lateChargeMethodName = t.lateChargeMethodName,
                lateChargeMethodValue = t.lateChargeMethodValue,
                chkCustomLateChargeName = t.chkCustomLateChargeName,
                paymentseqName = t.paymentseqName,
                currentDate = t.currentDate,
                sumCloseBalanceAmt = t.sumCloseBalanceAmt,
                lastPaymentAmount = t.lastPaymentAmount,
                nextBillDate = t.nextBillDate,
                overpaidAmount = t.overpaidAmount,
                lastCalIntDate = t.lastCalIntDate,
                beforFirstPaymentTranAmount = t.beforFirstPaymentTranAmount,
                afterFirstPaymentTranAmount = t.afterFirstPaymentTranAmount,
                maxTranDate = t.maxTranDate,
                sumTranAmount = t.sumTranAmount,
                lastPrinciplePaymentDate = t.lastPrinciplePaymentDate,
                noOfLastPayment = t.noOfLastPayment
            )
        }
    }
}
