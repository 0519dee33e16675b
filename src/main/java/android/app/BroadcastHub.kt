package android.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

/**
 * The app's in-process broadcasts (as AndroidX's LocalBroadcastManager keeps them): receivers are
 * recorded in [receivers] and, per action, in [actions]; [send] hands an intent to every live
 * record whose filter matches it, on the main thread.
 */
class BroadcastHub private constructor(private val appContext: Context) {

    /** A receiver with the filter it was registered with; dead once it is unregistered. */
    class ReceiverRecord(val filter: IntentFilter, val receiver: BroadcastReceiver) {
        var broadcasting = false
        var dead = false
    }

    val receivers = HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>>()
    val actions = HashMap<String, ArrayList<ReceiverRecord>>()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Queues the intent for every receiver registered for its action whose filter matches it;
     * returns whether any does. Delivery runs later on the main looper.
     */
    fun send(intent: Intent): Boolean {
        val matched = ArrayList<ReceiverRecord>()
        synchronized(receivers) {
            val entries = actions[intent.action ?: return false] ?: return false
            for (record in entries) {
                if (record.broadcasting) continue
                val match = record.filter.match(
                    intent.action, intent.resolveTypeIfNeeded(appContext.contentResolver),
                    intent.scheme, intent.data, intent.categories, "BroadcastHub"
                )
                if (match >= 0) {
                    matched.add(record)
                    record.broadcasting = true
                }
            }
            matched.forEach { it.broadcasting = false }
        }
        if (matched.isEmpty()) return false
        handler.post {
            for (record in matched) {
                if (!record.dead) record.receiver.onReceive(appContext, intent)
            }
        }
        return true
    }

    companion object {
        @Volatile
        private var instance: BroadcastHub? = null

        /** The one hub of the process. */
        fun getInstance(context: Context): BroadcastHub =
            instance ?: synchronized(this) {
                instance ?: BroadcastHub(context.applicationContext).also { instance = it }
            }
    }
}
