/*
 * Dispatches a client's connection messages on its looper thread, keyed by message.what. Each
 * message carries a disconnect count in arg1, and a message whose count no longer matches the
 * client is dropped, with any CallbackProxy it carries told that delivery failed and unregistered.
 * Codes 3, 4 and 5 report a ConnectionStatus to progressCallbacks, code 6 reports a suspension,
 * and codes 1, 2 and 7 deliver a CallbackProxy's listener and then unregister it.
 */
package android.app;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

public final class ClientHandler extends LooperHandler {
    public final BaseClient client;

    public ClientHandler(BaseClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    /**
     * Codes 1, 2 and 7 are the ones whose proxy listener is delivered near the end of
     * handleMessage.
     */
    public static final boolean isConnectionMessage(Message message) {
        int i = message.what;
        return i == 2 || i == 1 || i == 7;
    }

    @Override
    public final void handleMessage(Message message) {
        // A mismatch between arg1 and the client's current disconnect count marks the message as
        // stale; it is dropped, and for codes 1, 2 and 7 its proxy is released.
        if (this.client.disconnectCount.get() != message.arg1) {
            if (isConnectionMessage(message)) {
                CallbackProxy proxy = (CallbackProxy) message.obj;
                proxy.onDeliverFailed();
                proxy.unregister();
            }
            return;
        }
        int i = message.what;
        // Messages 1, 7, 4 and 5 are dropped while the client is not connecting
        checkConnecting: {
            if (i != 1 && i != 7) {
                if (i == 4) {
                    Objects.requireNonNull(this.client);
                } else if (i != 5) {
                    break checkConnecting;
                }
            }
            if (!this.client.isConnecting()) {
                CallbackProxy proxy = (CallbackProxy) message.obj;
                proxy.onDeliverFailed();
                proxy.unregister();
                return;
            }
        }
        // Code 4 stores arg2 as the client's connectionResult before choosing between a retry and
        // a report.
        if (i == 4) {
            this.client.connectionResult = new ConnectionStatus(message.arg2);
            // When a retry is possible and none has been tried, the client moves to state 3 and
            // nothing is reported yet.
            if (BaseClient.canRetryConnection(this.client) && !this.client.retryAttempted) {
                this.client.updateState(3, null);
                return;
            }
            ConnectionStatus result = this.client.connectionResult != null ? this.client.connectionResult : new ConnectionStatus(8);
            this.client.progressCallbacks.reportResult(result);
            Objects.requireNonNull(this.client);
            System.currentTimeMillis();
            return;
        }
        if (i == 5) {
            // Code 5 reports the stored result, or a status with code 8 when none has been
            // recorded.
            ConnectionStatus result = this.client.connectionResult != null ? this.client.connectionResult : new ConnectionStatus(8);
            this.client.progressCallbacks.reportResult(result);
            Objects.requireNonNull(this.client);
            System.currentTimeMillis();
            return;
        }
        if (i == 3) {
            Object obj = message.obj;
            // Code 3 builds its status from arg2 and attaches obj only when it is a PendingIntent;
            // any other payload becomes null.
            ConnectionStatus result = new ConnectionStatus(message.arg2, obj instanceof PendingIntent ? (PendingIntent) obj : null);
            this.client.progressCallbacks.reportResult(result);
            Objects.requireNonNull(this.client);
            System.currentTimeMillis();
            return;
        }
        if (i == 6) {
            // Code 6 moves the client to state 5, passes the cause in arg2 to any connection
            // callbacks, then moves it from state 5 to state 1 through compareAndUpdateState.
            this.client.updateState(5, null);
            BaseClient.ConnectionCallbacks callbacks = this.client.connectionCallbacks;
            if (callbacks != null) {
                callbacks.onConnectionSuspended(message.arg2);
            }
            Objects.requireNonNull(this.client);
            System.currentTimeMillis();
            BaseClient.compareAndUpdateState(this.client, 5, 1, null);
            return;
        }
        // Code 2 needs an established connection; otherwise its proxy is failed and released just
        // like a stale message.
        if (i == 2 && !this.client.isConnected()) {
            CallbackProxy proxy = (CallbackProxy) message.obj;
            proxy.onDeliverFailed();
            proxy.unregister();
            return;
        }
        if (isConnectionMessage(message)) {
            CallbackProxy proxy = (CallbackProxy) message.obj;
            Object listener;
            // The listener is read under the proxy's lock but delivered after the lock is
            // released, so the listener's code does not run while holding it.
            synchronized (proxy) {
                listener = proxy.listener;
                if (proxy.used) {
                    proxy.toString();
                }
            }
            if (listener != null) {
                try {
                    proxy.deliver(listener);
                } catch (RuntimeException e) {
                    throw e;
                }
            }
            // The proxy is marked used after delivery and unregistered even when its listener was
            // null.
            synchronized (proxy) {
                proxy.used = true;
            }
            proxy.unregister();
            return;
        }
        // Any other code is logged through Log.wtf with a fresh Exception for the stack trace and
        // otherwise ignored.
        i = message.what;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Don't know how to handle message: ");
        stringBuilder.append(i);
        Log.wtf("GmsClient", stringBuilder.toString(), new Exception());
    }
}
