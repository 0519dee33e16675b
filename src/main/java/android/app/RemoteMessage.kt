package android.app

/** A push message as Firebase Messaging hands it to the messaging service. */
typealias RemoteMessage = com.google.firebase.messaging.RemoteMessage
