package android.app

import th.or.studentloan.app.R

/**
 * The step-strip drawable of a stepped flow's destination, one table for every flow (the
 * destination ids are the app's own, so no two flows share one); null where a screen has no strip
 * (landings and end screens):
 * - payment: the amount is step 1, the channel step 2;
 * - relief campaign: the terms are step 1 of 3, the registration's detail stands as step 2;
 * - disbursement request: step 1, step 2 and the completion;
 * - requests: the form is step 1, its confirmation step 2 and the documents step 3;
 * - study-status report: step 1, step 2 and the confirmation;
 * - deduction-amount adjustment: the reason, the amount and the confirmation.
 */
@Suppress("UNUSED_PARAMETER")
fun getProgressIcon(activity: Activity, destinationId: Int): Int? = when (destinationId) {
    R.id.paymentFormFragment -> R.drawable.progress_payment_1
    R.id.paymentChannelFragment -> R.drawable.progress_payment_2
    R.id.registrationCovidCampaignFragment -> R.drawable.progress_covid_campaign_1
    R.id.registrationCovidCampaignConfirmDetailFragment -> R.drawable.progress_covid_campaign_2
    R.id.loanDisbursementStep1Fragment -> R.drawable.progress_disbursement_1
    R.id.loanDisbursementStep2Fragment -> R.drawable.progress_disbursement_2
    R.id.loanDisbursementCompleteFragment -> R.drawable.progress_disbursement_3
    R.id.postponeRequestFormFragment, R.id.suspensionRequestFormFragment -> R.drawable.bg_request_step_1
    R.id.postponeRequestFormConfirmFragment, R.id.suspensionRequestFormConfirmFragment -> R.drawable.bg_request_step_2
    R.id.documentUploadFragment -> R.drawable.bg_request_step_3
    R.id.reportStatusStudentStep1Fragment -> R.drawable.bg_report_status_step_1
    R.id.reportStatusStudentStep2Fragment -> R.drawable.bg_report_status_step_2
    R.id.reportStatusStudentConfirmFragment -> R.drawable.bg_report_status_step_3
    R.id.adjustmentSelectReasonFragment -> R.drawable.ic_step_adjustment_1
    R.id.adjustmentAmountFragment -> R.drawable.ic_step_adjustment_2
    R.id.adjustmentConfirmFragment -> R.drawable.ic_step_adjustment_3
    else -> null
}
