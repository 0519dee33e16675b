package android.app

import com.valdenia.dsl.presentation.request.RequestActivity
import th.or.studentloan.app.R

/**
 * The step-bar background of a destination of the requests graph: the form is step 1, its
 * confirmation step 2 and the documents step 3; the landing and the end screens have none (null).
 */
@Suppress("UNUSED_PARAMETER")
fun getProgressIcon(activity: RequestActivity, destinationId: Int): Int? = when (destinationId) {
    R.id.postponeRequestFormFragment, R.id.suspensionRequestFormFragment -> R.drawable.bg_request_step_1
    R.id.postponeRequestFormConfirmFragment, R.id.suspensionRequestFormConfirmFragment -> R.drawable.bg_request_step_2
    R.id.documentUploadFragment -> R.drawable.bg_request_step_3
    else -> null
}
