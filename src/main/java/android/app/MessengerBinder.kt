/*
 * Contract for binding a Messenger together with a ServiceConnection.
 */
package android.app

import android.content.ServiceConnection
import android.os.Messenger

interface MessengerBinder {
    fun bind(messenger: Messenger, serviceConnection: ServiceConnection)
}
