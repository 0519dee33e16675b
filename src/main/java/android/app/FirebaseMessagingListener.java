/*
 * TokenSource.TokenListener that keeps the FirebaseMessaging instance it was constructed with.
 */
package android.app;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingListener implements TokenSource.TokenListener {
   public final FirebaseMessaging messaging;

   public FirebaseMessagingListener(FirebaseMessaging firebaseMessaging) {
      this.messaging = firebaseMessaging;
   }
}
