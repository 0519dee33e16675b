/*
 * Builds a ServiceClient from the generic builder arguments.
 */
package android.app;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends ClientApi.Builder {
    @Override
    public final ClientApi.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        // The options object must be a ClientOptions; any other type throws ClassCastException
        // here.
        ClientOptions options = (ClientOptions) obj;
        return new ServiceClient(context, looper, settings, options, callbacks, failedListener);
    }
}
