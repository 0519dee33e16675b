/*
 * Builds a NotificationItem from the draft values held in LoanApplicationStore, then clears those
 * values and the step label.
 */
package android.app

import com.google.gson.Gson
import javax.inject.Inject

class NotificationMessageUseCase @Inject constructor(
    val appSessionProvider: LoanApplicationStore,
) : ListUseCase<Unit, NotificationItem>() {
    override fun execute(params: Unit): NotificationItem {
        val result = appSessionProvider.getDraftValues()
        // Missing keys fall back to -1 or empty strings. messageId must be numeric or toInt
        // throws. bodyHTML falls back to body, and data is parsed with Gson into
        // DisbursementInfo2.
        val notification = NotificationItem(
            notificationId = result["messageId"]?.toInt() ?: -1,
            read = false,
            title = result["title"] ?: "",
            body = result["body"] ?: "",
            bodyHtml = result["bodyHTML"] ?: result["body"] ?: "",
            date = result["createdDate"] ?: "",
            action = result["action"] ?: "",
            data = result["data"]?.let { Gson().fromJson(it, DisbursementInfo2::class.java) }
        )
        // Clearing comes only after the item is built, because the item reads from these same
        // values.
        appSessionProvider.setStepLabel("")
        appSessionProvider.setDraftValues(hashMapOf())
        return notification
    }
}
