/*
 * Turns a loan-process status code into the state of a ProcessViewHolder: which buttons show and
 * with what text, the progress image, a status colour and a navigation action.
 * resolveDisbursementStatus builds such a code from a Disbursement. applyButtonState reads the
 * shared DisbursementManyYears.disbursementManyYears holder for the draft-disbursement codes and
 * fills up to six year rows through setManyYearsInfo. Only btnContinue is ever hidden here, so
 * btnDetail, btnDownload, btnDownloadCT and layoutManyYearsInfo keep whatever visibility the
 * holder already had unless a branch shows them.
 */
package android.app

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.valdenia.dsl.core.extension.setTextHtml
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import th.or.studentloan.app.R

/**
 * Each branch changes only the views it names. showPayment decides whether the cancel-and-refund
 * codes offer a payment button. Any code not listed hides btnContinue.
 */
@SuppressLint("ResourceAsColor")
fun BaseFragment.applyButtonState(
    process: ProcessViewHolder,
    status: String,
    showPayment: Boolean
) {
    when (status) {
        "LN_APV",
        "LN_DFT",
        "LN_CFM_MOI",
        "CT_CFM_MOI",
        "CT_DFT" -> {
            process.btnContinue.setText(getString(R.string.continue_btn))
            process.btnContinue.toVisible()
        }
        "DSB_WAIT_E_SIGN" -> {
            process.btnContinue.setText(getString(R.string.sign_disbursement))
            process.btnContinue.toVisible()
            process.btnDetail.toVisible()
        }
        "CT_CXL_REQ",
        "CT_CXL_WAIT_RFD" -> {
            // Cancellation codes get a payment button only when showPayment is true; otherwise
            // btnContinue is hidden rather than left with its previous label.
            if (showPayment) {
                process.btnContinue.setText(getString(R.string.payment))
                process.btnContinue.toVisible()
            } else {
                process.btnContinue.toGone()
            }
        }
        "DSB_CXL" -> {
            process.btnDetail.toVisible()
        }
        "DSB_DFT",
        "DSB_OVERLIMIT" -> {
            // Stacks the buttons vertically and gives btnContinue an 8dp top margin. Assigning
            // layoutParams back makes the view apply the change.
            process.container.orientation = LinearLayout.VERTICAL
            val settings = process.btnContinue.layoutParams as ViewGroup.MarginLayoutParams
            // applyDimension converts 8dp to pixels, so a density of 2.0 gives 16px. context!!
            // throws if the fragment is detached.
            settings.setMargins(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8F,
                    context!!.resources.displayMetrics
                ).toInt(),
                0,
                0
            )
            process.btnContinue.layoutParams = settings

            // If the shared holder is null, only the layout change above takes effect, and
            // btnContinue keeps its previous text and visibility.
            val result = DisbursementManyYears.disbursementManyYears
            if (result != null) {
                val disbursementYears: List<DisbursementYear>? = result.allowanceDisbursementList
                // The year list appears only for two or more years. A single year, an empty list
                // or a null list leaves it untouched.
                if (disbursementYears != null &&
                    disbursementYears.size > 1
                ) {
                    process.layoutManyYearsInfo.toVisible()
                    setManyYearsInfo(
                        disbursementYears,
                        listOf(
                            process.yearInfo1,
                            process.yearInfo2,
                            process.yearInfo3,
                            process.yearInfo4,
                            process.yearInfo5,
                            process.yearInfo6
                        )
                    )
                }
                // The label is a fixed Thai prefix followed by semester/year. For example,
                // currentSemester 1 and currentAcademicYear 2566 end the text with "1/2566".
                process.btnContinue.text =
                    StringBuilder("ยื่นเบิกเงิน ภาคเรียนที่ ")
                        .append(result.currentSemester)
                        .append('/')
                        .append(result.currentAcademicYear)
                        .toString()
                process.btnContinue.toVisible()
                process.btnDetail.toVisible()
            }
        }
        "DSB_WAIT_P_SIGN" -> {
            process.btnDetail.toVisible()
            process.btnDownload.toVisible()
        }
        "DSB_BORW_EDIT" -> {
            process.btnContinue.setText(getString(R.string.edit_btn))
            process.btnContinue.toVisible()
        }
        "DSB_CXL_WAIT_RFD",
        "DSB_CXL_REQ" -> {
            process.btnDetail.toVisible()
            if (showPayment) {
                process.btnContinue.setText(getString(R.string.payment))
                process.btnContinue.toVisible()
            } else {
                process.btnContinue.toGone()
            }
        }
        "LN_ATCH_DOC",
        "LN_EDIT_DOC",
        "LN_ATCH_DOC_INCOME" -> {
            process.btnContinue.setText(getString(R.string.document_attach_file_btn))
            process.btnContinue.toVisible()
        }
        "DSB_DFT_OVERLIMIT" -> {
            // Unlike DSB_DFT, this code always shows btnContinue with the generic continue text,
            // even when the holder is null, and it keeps the container orientation.
            val result = DisbursementManyYears.disbursementManyYears
            if (result != null) {
                val disbursementYears: List<DisbursementYear>? = result.allowanceDisbursementList
                if (disbursementYears != null &&
                    disbursementYears.size > 1
                ) {
                    process.layoutManyYearsInfo.toVisible()
                    setManyYearsInfo(
                        disbursementYears,
                        listOf(
                            process.yearInfo1,
                            process.yearInfo2,
                            process.yearInfo3,
                            process.yearInfo4,
                            process.yearInfo5,
                            process.yearInfo6
                        )
                    )
                }
            }
            process.btnContinue.setText(getString(R.string.continue_btn))
            process.btnContinue.toVisible()
        }
        "CT_WAIT_E_SIGN_A",
        "CT_WAIT_E_SIGN_G" -> {
            process.btnContinue.setText(getString(R.string.loan_sign_contract_status))
            process.btnContinue.toVisible()
        }
        "CT_CMPLT" -> {
            process.btnContinue.setText(getString(R.string.go_to_disbursement_landing_title))
            process.btnContinue.toVisible()
        }
        "CT_WAIT_E_SIGN" -> {
            process.btnContinue.setText(getString(R.string.loan_sign_contract))
            process.btnContinue.toVisible()
        }
        "DSB_CMPLT" -> {
            process.btnDetail.toVisible()
        }
        "DSB_WAIT_CT_CMPLT" -> {
            process.btnDetail.toVisible()
            process.btnDownload.toVisible()
        }
        "DSB_WAIT_E_SIGN_A" -> {
            process.btnDetail.toVisible()
        }
        "CT_WAIT_P_SIGN" -> {
            process.btnContinue.setText(getString(R.string.go_to_disbursement_landing_title))
            process.btnContinue.toVisible()
            process.btnDownloadCT.toVisible()
            // The contract-download button gets 8dp above and below it, and the container switches
            // to vertical so the buttons stack.
            val settings = process.btnDownloadCT.layoutParams as ViewGroup.MarginLayoutParams
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                context!!.resources.displayMetrics
            ).toInt()
            settings.setMargins(
                0,
                px,
                0,
                px
            )
            process.btnDownloadCT.layoutParams = settings
            process.container.orientation = LinearLayout.VERTICAL
        }
        "CT_EDIT",
        "LN_EDIT" -> {
            process.btnContinue.setText(getString(R.string.edit_btn))
            process.btnContinue.toVisible()
        }
        else -> {
            // This covers codes with no action button, such as CT_WAIT_MOI or LN_WAIT_APV. The
            // other buttons keep their current state.
            process.btnContinue.toGone()
        }
    }
}

/**
 * Picks the step image from the code's phase: LN_ codes are step 1, CT_ codes and LN_APV are step
 * 2, and DSB_ codes are step 3.
 */
fun setProgressImage(process: ProcessViewHolder, status: String) {
    val src = when (status) {
        "LN_APV",
        "CT_CXL_REQ",
        "CT_CXL_WAIT_RFD",
        "CT_WAIT_E_SIGN_A",
        "CT_WAIT_E_SIGN_G",
        "CT_CMPLT",
        "CT_WAIT_E_SIGN",
        "CT_WAIT_MOI",
        "CT_WAIT_P_SIGN",
        "CT_EDIT",
        "CT_CFM_MOI",
        "CT_DFT" -> {
            R.drawable.loan_progress_2_of_3
        }
        "LN_DFT",
        "LN_CFM_MOI",
        "LN_CXL_REQ",
        "LN_ATCH_DOC",
        "LN_WAIT_APV",
        "LN_WAIT_MOI",
        "LN_INST_VER",
        "LN_EDIT_DOC",
        "LN_EDIT",
        "LN_ATCH_DOC_INCOME" -> {
            R.drawable.loan_progress_1_of_3
        }
        "DSB_WAIT_E_SIGN",
        "DSB_CXL",
        "DSB_DFT",
        "DSB_WAIT_P_SIGN",
        "DSB_INST_VER",
        "DSB_BORW_EDIT",
        "DSB_CXL_WAIT_RFD",
        "DSB_REJECT_OVER_LIMIT",
        "DSB_CXL_REQ",
        "DSB_DFT_OVERLIMIT",
        "DSB_CMPLT",
        "DSB_OVERLIMIT",
        "DSB_WAIT_CT_CMPLT",
        "DSB_WAIT_E_SIGN_A" -> {
            R.drawable.loan_progress_3_of_3
        }
        else -> {
            // An unlisted code, such as LN_CXL, returns early and leaves the current image
            // unchanged.
            return
        }
    }
    process.progressImage.setImageResource(src)
}

/**
 * The order of precedence is a cancel process first, then the explicit status code, then
 * availability. A null disbursement yields null. A cancel process with a null cancelProcessStatus
 * also yields null, because that branch is chosen before the status code is checked.
 */
fun resolveDisbursementStatus(disbursement: Disbursement?): String? {
    // Both a null disbursement and a null flag count as not over limit.
    val overLimitFlag = disbursement?.overLimitFlag ?: false
    val disbursementStatus = disbursement?.disbursementStatus
    val cancelProcess =
        disbursementStatus?.cancelProcess
    val disbursementStatusCode =
        disbursementStatus?.disbursementStatusCode
    val status: String? = when {
        cancelProcess != null -> {
            cancelProcess.cancelProcessStatus
        }
        disbursementStatusCode != null -> {
            // Only the draft code is upgraded. For example, "DSB_DFT" with overLimitFlag true
            // gives "DSB_DFT_OVERLIMIT", while any other code passes through unchanged.
            if (overLimitFlag && disbursementStatusCode.equals("DSB_DFT")) {
                "DSB_DFT_OVERLIMIT"
            } else {
                disbursementStatusCode
            }
        }
        // Comparing with true makes a null disbursement or a non-true value fall through to null.
        // With no status code yet, an available disbursement counts as a new draft:
        // "DSB_OVERLIMIT" when over limit, else "DSB_DFT".
        true == disbursement?.available -> {
            if (overLimitFlag) {
                "DSB_OVERLIMIT"
            } else {
                "DSB_DFT"
            }
        }
        else -> {
            null
        }
    }
    return status
}

/**
 * requireContext throws if the fragment is not attached. The resource string is handed to
 * setTextHtml as-is.
 */
fun BaseFragment.setHtmlText(tvInfo: TextView, text: Int) {
    tvInfo.setTextHtml(
        requireContext().getString(text)
    )
}

/**
 * Fills views in list order, numbering from 1, so the first year's text starts with "1.". There
 * must be no more years than views, because views[index] throws IndexOutOfBoundsException past the
 * end. Callers pass six views. Views beyond the year count are left as they were.
 */
fun setManyYearsInfo(
    disbursementYears: List<DisbursementYear>,
    views: List<TextView>
) {
    var index = 0
    for (item in disbursementYears) {
        val view = views[index]
        view.text =
            StringBuilder((index.plus(1)).toString())
                .append(". เบิกเงินปีการศึกษา ")
                .append(item.academicYear)
                .append(" ภาคเรียนที่ ")
                .append(item.semester)
                .toString()
        view.toVisible()
        index++
    }
}

/**
 * A null status and any unlisted in-progress code both read as yellow. Only approved or completed
 * codes are green, and only cancelled or rejected codes are red.
 */
fun getColorState(status: String?): Int {
  return  if (status == null) {
        R.color.colorYellow
    } else {
        when (status) {
            "LN_APV", "CT_CMPLT", "DSB_CMPLT" -> R.color.colorGreen
            "LN_CXL", "LN_REJ", "DSB_CXL", "DSB_REJECT_OVER_LIMIT", "CT_CXL" -> R.color.colorRed
            else -> R.color.colorYellow
        }
    }
}

/**
 * Returns the navigation action for codes that have a next screen, and null otherwise. Every DSB_
 * code returns null. CT_CMPLT and CT_WAIT_P_SIGN share the disbursement-landing action, which
 * matches the button label set for both in applyButtonState.
 */
fun getActionId(status: String?): Int? {
    return when (status) {
        null -> null
        "LN_DFT" -> R.id.actionToLoanSubmitPersonal
        "LN_CFM_MOI" -> R.id.actionToLoanSubmitAddress
        "LN_ATCH_DOC" -> R.id.actionToDocumentUpload
        "CT_WAIT_E_SIGN_A",
        "CT_WAIT_E_SIGN_G" -> R.id.nextToLoanContractStatus
        "CT_CMPLT" -> R.id.actionToLoanDisbursementLanding
        "LN_EDIT_DOC",
        "LN_EDIT" -> R.id.nextToLoanSubmitEditInst
        "CT_WAIT_E_SIGN" -> R.id.actionToLoanSignContract
        "LN_ATCH_DOC_INCOME" -> R.id.actionToDocumentUpload
        "CT_WAIT_P_SIGN" -> R.id.actionToLoanDisbursementLanding
        "CT_CFM_MOI" -> R.id.actionToLoanSubmitContractConfirmDopa
        "LN_APV",
        "CT_EDIT",
        "CT_DFT" -> R.id.actionToLoanSubmitContract
        else -> null
    }
}

/**
 * A null receiver and a null returnMoneyFlag both give false.
 */
fun CancelProcess?.isFlagEnabled(): Boolean {
    return this?.returnMoneyFlag ?: false
}
