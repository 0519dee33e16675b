/*
 * Ties a broadcast receiver's registration in BroadcastHub to an activity's lifecycle and forwards
 * what it receives to two replaceable callbacks. Construction observes the lifecycle, so ON_START
 * adds the receiver under the push and token actions and ON_STOP removes every registration of it.
 * Registration edits the hub's receivers map and actions map directly, holding the lock on
 * hub.receivers for both. Incoming intents pass a token to tokenListener and, when a body extra
 * exists, the whole extras bundle to bundleListener.
 */
package com.valdenia.dsl.core.platform.fcm

import android.app.Activity
import android.app.BroadcastHub
import android.app.Lifecycle
import android.app.LifecycleObserver
import android.app.Logger
import android.app.OnLifecycleEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

class MessagingHandler(
        val mActivity: Activity,
        lifecycle: Lifecycle
) : LifecycleObserver {

    lateinit var receiver: MessageReceiver

    /**
     * Both listeners start as no-ops, so broadcasts are ignored until a caller assigns them.
     */
    var tokenListener: (String) -> Unit = { }
    var bundleListener: (Bundle) -> Unit = { }

    init {
        receiver = MessageReceiver()
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun start() {
        val filter = IntentFilter()
        filter.addAction("th.or.studentloan.app.push_notification")
        filter.addAction("th.or.studentloan.app.token_broadcast")

        val hub = BroadcastHub.getInstance(mActivity)
        val receiver = this.receiver
        // Register the receiver for every action of the filter
        synchronized(hub.receivers) {
            // One record is shared by the receiver's list and by every action list. This lets stop
            // find and clear it from both sides.
            val record = BroadcastHub.ReceiverRecord(filter, receiver)
            var records = hub.receivers[receiver]
            if (records == null) {
                records = ArrayList(1)
                hub.receivers[receiver] = records
            }
            records.add(record)
            // The record is filed under each action of the filter, so a send for either action
            // string reaches this receiver.
            for (i in 0 until filter.countActions()) {
                val action = filter.getAction(i)
                var entries = hub.actions[action]
                if (entries == null) {
                    entries = ArrayList(1)
                    hub.actions[action] = entries
                }
                entries.add(record)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stop() {
        val hub = BroadcastHub.getInstance(mActivity)
        val receiver = this.receiver
        // Drop every registration of the receiver
        synchronized(hub.receivers) {
            val records = hub.receivers.remove(receiver)
            if (records != null) {
                // Records and entries are walked from the end so removeAt does not shift indices
                // that are still to be visited.
                for (i in records.size - 1 downTo 0) {
                    val record = records[i]
                    record.dead = true
                    for (j in 0 until record.filter.countActions()) {
                        val action = record.filter.getAction(j)
                        val entries = hub.actions[action]
                        if (entries != null) {
                            for (k in entries.size - 1 downTo 0) {
                                val entry = entries[k]
                                // The identity check drops only this receiver's entries and keeps
                                // other receivers registered for the same action.
                                if (entry.receiver === receiver) {
                                    entry.dead = true
                                    entries.removeAt(k)
                                }
                            }
                            // An action whose list becomes empty is removed, so the map only holds
                            // actions that still have receivers.
                            if (entries.size <= 0) {
                                hub.actions.remove(action)
                            }
                        }
                    }
                }
            }
        }
    }

    inner class MessageReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Intents without extras are dropped before anything is logged.
            val extras = intent.extras ?: return
            Logger.log("MessagingHandler: $extras")

            val token = extras.getString("th.or.studentloan.app.fcm_token")
            if (token != null) {
                tokenListener(token)
            }

            val body = extras.getString("body")
            // A token-only broadcast has no body, so it stops here. A push without a "body" data
            // key never reaches bundleListener.
            if (body == null) {
                return
            }

            bundleListener(extras)
        }
    }
}
