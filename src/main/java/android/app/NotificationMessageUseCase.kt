package android.app

import com.google.gson.Gson
import javax.inject.Inject

class NotificationMessageUseCase @Inject constructor(
    val appSessionProvider: AppSessionProvider,
) : ListUseCase<Unit, Notification>() {
    override fun execute(params: Unit): Notification {
        // Missing keys fall back to id -1, empty strings, html to body, and null data; a
        // non-numeric messageId throws.
        val result = appSessionProvider.draftValues
        val notification = Notification(
            id = result["messageId"]?.toInt() ?: -1,
            read = false,
            title = result["title"] ?: "",
            description = result["body"] ?: "",
            html = result["bodyHTML"] ?: result["body"] ?: "",
            createdDate = result["createdDate"] ?: "",
            action = result["action"] ?: "",
            data = result["data"]?.let { Gson().fromJson(it, DisbursementInfo2::class.java) }
        )
        // Clearing after the read means a second call returns only defaults.
        appSessionProvider.stepLabel = ""
        appSessionProvider.draftValues = hashMapOf()
        return notification
    }
}
