/*
 * Holds the unread notification count read from the JSON key "unread".
 */
package android.app

import com.google.gson.annotations.SerializedName

data class NotificationUnreadResponse(
	@SerializedName("unread")
	var unread: Int,
)
