/*
 * Receives Firebase Cloud Messaging callbacks and re-sends them inside the app through
 * BroadcastHub. It uses the action strings that MessagingHandler registers for. Each message
 * becomes a push_notification intent whose extras hold the notification count as "badge" and every
 * data entry as a string. A refreshed token becomes a token_broadcast intent carrying the token
 * under the key the handler reads.
 */
package com.valdenia.dsl.core.platform.fcm

import android.app.BroadcastHub
import android.app.Logger
import android.app.RemoteMessage
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import org.json.JSONException

class MessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.log(
                "From: %s",
                remoteMessage.from
        )

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Logger.log("Message data : %s", remoteMessage.data)
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Logger.log(
                    "Message notification: %s",
                    remoteMessage.notification
            )
        }

        val dataMap = remoteMessage.data
        val notification = remoteMessage.notification

        val bundle = Bundle()
        // The badge is added only when a notification with a count is present.
        notification?.notificationCount?.let {
            bundle.putInt("badge", it)
        }

        // Data values keep their keys, so a "body" entry here is what lets MessagingHandler pass
        // the bundle on. A data key named "badge" would overwrite the count.
        for ((key, value) in dataMap) {
            bundle.putString(key, value)
        }

        try {
            val intent = Intent("th.or.studentloan.app.push_notification")
            intent.putExtras(bundle)

            BroadcastHub.getInstance(application).send(intent)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        Logger.log("Refreshed token: $token")

        val intent = Intent("th.or.studentloan.app.token_broadcast")
        intent.putExtra("th.or.studentloan.app.fcm_token", token)

        BroadcastHub.getInstance(this).send(intent)
    }
}
