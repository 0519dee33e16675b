package android.app

import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentActivity
import th.or.studentloan.app.R

/**
 * The step-bar background of a destination of the study-status graph: step 1, step 2 and the
 * confirmation; the landing and the completion have none (null).
 */
@Suppress("UNUSED_PARAMETER")
fun getProgressIcon(activity: ReportStatusStudentActivity, destinationId: Int): Int? = when (destinationId) {
    R.id.reportStatusStudentStep1Fragment -> R.drawable.bg_report_status_step_1
    R.id.reportStatusStudentStep2Fragment -> R.drawable.bg_report_status_step_2
    R.id.reportStatusStudentConfirmFragment -> R.drawable.bg_report_status_step_3
    else -> null
}
