package android.app

/**
 * isRead is the only mutable field, so it can be marked read in place.
 */
data class Notification(
    val id: Int,
    var isRead: Boolean,
    val title: String,
    val body: String,
    val bodyHTML: String,
    val date: String,
    val action: String?,
    val data: DisbursementInfo2?
)
