package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

/*
 * The disbursement request's sections as the request's screens draw them from the disbursement the
 * server holds (getDisbursement's answer): the term's education card, and the summary of what is
 * asked (fee, allowance, total, sign type).
 */

/**
 * The term's education card: sub-level and class year by their master names (the code when none
 * matches), the semester, the institute, and faculty and program in the level rows ("-" for none).
 */
fun bindDisbursement(fragment: BaseFragment, academic: DisbursementEducationBinding, data: DisbursementInfoResponse) {
    academic.tvEducationSubLevel.text =
        fragment.getMasterData("EDUCATION_SUB_LEVEL", data.educationSubLevelCode)?.display ?: data.educationSubLevelCode
    academic.tvSemester.text = "${data.semester}/${data.academicYear}"
    academic.tvAcademy.text = data.instituteName ?: "-"
    academic.tvClassYear.text = fragment.getMasterData("CLASS_YEAR", data.classYearCode)?.display ?: "-"
    academic.tvStudentCode.text = data.requestDisbursementInfo?.studentNo ?: "-"
    academic.tvLevel1Value.text = data.facultyName ?: "-"
    academic.tvLevel2Value.text = data.curriculumName ?: "-"
    academic.tvLevel3Value.text = data.programName ?: "-"
}

/**
 * What the request asks: the fee's limit, approved and balance amounts and the amount asked (the
 * pending [request]'s, else the saved one; the card hides when nothing is asked), the allowance rate
 * chosen with its term total (the section and its account part hide without one), their total, and
 * the sign type's master name.
 */
fun bindDisbursementSummary(
    fragment: BaseFragment,
    education: EducationFeeBinding,
    allowance: ConfirmAllowanceBinding,
    total: TotalAmountBinding,
    sign: SignTypeBinding,
    data: DisbursementInfoResponse,
    request: RequestSaveDisbursement? = null
) {
    val fee = data.educationFee
    education.tvEducationFeeSlfLimit.text = (fee?.amount ?: 0.0).formatWholeAmount()
    education.tvEducationFeeInstituteLimit.text = (fee?.approvedAmount ?: 0.0).formatWholeAmount()
    education.tvEducationFeeRemainingAmount.text = (fee?.balanceAmount ?: 0.0).formatWholeAmount()
    val asked = request?.disburseAmount?.takeIf { it.isNotEmpty() }?.parseAmount() ?: data.disburseAmount ?: 0.0
    education.tvEducationFeeDisbursementAmount.text = asked.formatWholeAmount()
    if (asked > 0.0) education.card.toVisible() else education.card.toGone()

    val rateCode = if (request != null) request.allowanceRateCode else data.allowance?.allowanceRateCode
    val rate = data.allowance?.allowanceRateList?.find { it.rateCode == rateCode }
    val allowanceTotal = rate?.totalSemesterAllowance ?: 0.0
    if (data.allowanceFlag && rate != null) {
        allowance.tvAllowanceRate.text = rate.rateDisplay
        allowance.tvAllowanceTotal.text = allowanceTotal.formatWholeAmount()
        allowance.layoutAllowance.toVisible()
        allowance.layoutAccount.toVisible()
    } else {
        allowance.layoutAllowance.toGone()
        allowance.layoutAccount.toGone()
    }

    total.tvTotal.text = (asked + if (data.allowanceFlag && rate != null) allowanceTotal else 0.0).formatWholeAmount()
    val signType = request?.signType ?: data.signType
    sign.tvSignType.text = fragment.getMasterData("LOS_SIGN_TYPE", signType)?.display ?: "-"
}
