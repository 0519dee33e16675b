/*
 * Publishes each session event as JSON through a transport named FIREBASE_APPQUALITY_SESSION,
 * using SessionEventEncoder to encode it.
 */
package android.app

class SessionEventTransportPublisher(private val transportFactoryProvider: Provider2<rp>) : ResultCallback3 {
    override fun onResult(sessionEvent: ActionResult) {
        // A transport is requested from the provider on every call rather than kept.
        val transport = transportFactoryProvider.get().a(
            "FIREBASE_APPQUALITY_SESSION", ActionResult::class.java, lp("json"), SessionEventEncoder(this)
        )
        (transport as lr).a(
            jp(null, sessionEvent, np.DEFAULT, null), sq.a
        )
    }
}
