/*
 * Sets up session tracking when constructed, but only if the application context is an
 * Application. It registers ForegroundTracker for activity lifecycle events, then continues on the
 * background dispatcher. There it stops unless some subscriber has data collection enabled, and
 * fetches settings. Only when the settings are enabled does it bind a ForegroundListener to the
 * lifecycle service, make it the tracker's state listener and add SessionTracker to firebaseApp.j.
 */
package android.app

import android.app.Application
import android.os.Messenger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SessionInitializer
internal constructor(
  private val firebaseApp: ya1,
  private val settings: SessionSettings,
  backgroundDispatcher: CoroutineContext,
  lifecycleServiceBinder: MessengerBinder,
) {

  init {
    firebaseApp.a()

    // Lifecycle callbacks are only registered on an Application context.
    when (val context = firebaseApp.a.applicationContext) {
      is Application -> {
        context.registerActivityLifecycleCallbacks(ForegroundTracker)

        CoroutineScope(backgroundDispatcher).launch {
          // Only run the logic in this block if any of the subscribers have data collection enabled.
          if (
            SubscriberProvider.getSubscribers().values.none { it.isDataCollectionEnabled }
          ) {
            return@launch
          }

          // Settings are fetched only after the subscriber check passes, so with collection off
          // everywhere no fetch happens.
          settings.fetchSettings()

          if (settings.isEnabled) {
            val listener = ForegroundListener(backgroundDispatcher)
            lifecycleServiceBinder.bind(Messenger(ForegroundListener.Handler(listener.handler)), listener.connection)
            ForegroundTracker.stateListener = listener
            // If the tracker already recorded a foreground state before the listener was attached,
            // the flag is reset and the listener is notified, so that state is not missed.
            if (ForegroundTracker.isForegrounded) {
              ForegroundTracker.isForegrounded = false
              listener.notifyState(1)
            }
            firebaseApp.a()
            firebaseApp.j.add(SessionTracker)
          }

        }
      }
    }
  }
}
