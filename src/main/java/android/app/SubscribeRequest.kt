/*
 * Carries the fcmToken for subscription, with the channel defaulting to MOBILE.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SubscribeRequest(
  @SerializedName("fcmToken")
  val fcmToken: String,
  @SerializedName("channel")
  val channel: String = "MOBILE"
)
