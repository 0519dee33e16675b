package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment

/**
 * Shows the landing's section for the check's answer: the application in progress (its number,
 * status and the continue and detail buttons; continue also for a cancel process that returns money)
 * when there is one, else the request button when a new application may start, else the reason it
 * may not.
 */
fun LoanSubmitLandingFragment.bindLoanStatus(progress: to2, inactive: so2, active: qo2, data: LoanAppState) {
    val status = data.loanAppStatus
    when {
        status != null -> {
            progress.tvLoanAppNo.text = status.loanAppNo ?: ""
            progress.tvStatus.text = getStatusCode(status)
            progress.btnContinue.visibility =
                if (actionIdForStatus(getStatusCode(status)) != null || status.cancelProcess.isFlagEnabled())
                    android.view.View.VISIBLE else android.view.View.GONE
            progress.btnDownload.toGone()
            progress.btnDownloadCT.toGone()
            progress.toVisible()
        }
        data.available -> {
            active.tvRemark.text = data.remark ?: ""
            active.toVisible()
        }
        else -> {
            inactive.tvRemark.text = data.remark ?: ""
            inactive.btnDetail.toGone()
            inactive.toVisible()
        }
    }
}
