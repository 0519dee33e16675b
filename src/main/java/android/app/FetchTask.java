package android.app;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Task that fetches the bytes from a URL connection and hands the status code, the data and any
 * exception to the client's delivery.
 */
public final class FetchTask implements Runnable {
    public final URL url;
    public final HttpClient client;
    public final FetchCallback callback;
    public final String requestId;

    public FetchTask(HttpClient client, String requestId, URL url, FetchCallback callback) {
        this.client = client;
        // Throws if the request ID is empty. The URL must also be non-null.
        Preconditions.checkNotEmpty(requestId);
        this.url = Objects.requireNonNull(url, "null reference");
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        client.beginRequest();
        HttpURLConnection urlConnection = null;
        byte[] data = null;
        Exception exception = null;
        // Stays 0 when opening the connection or reading the response code fails.
        int statusCode = 0;
        Map<String, List<String>> headerFields = null;

        try {
            urlConnection = client.openConnection(url);

            statusCode = urlConnection.getResponseCode();
            headerFields = urlConnection.getHeaderFields();
            data = HttpClient.readBody(urlConnection);
        } catch (IOException e) {
            exception = e;
        } finally {
            // The response is delivered in finally, so the callback is always posted. A non-IO
            // exception is delivered with a null exception and then propagates.
            if (urlConnection != null) {
                // Closes the connection before the data is handed to the callback.
                urlConnection.disconnect();
            }

            deliverResponse(statusCode, exception, data, headerFields);
        }
    }

    /**
     * Delivers the fetched data or the error response.
     *
     * @param statusCode the response code.
     * @param exception the exception when opening the connection/fetching data is failed,
     *     {@code null} otherwise.
     * @param data the response data.
     * @param headerFields the header fields of a URL connection that uses the HTTP protocol.
     */
    public final void deliverResponse(int statusCode, @Nullable Exception exception,
            @Nullable byte[] data, @Nullable Map<String, List<String>> headerFields) {
        // Posts through the client's delivery, so the callback does not run on this thread.
        client.getDelivery().post(new ResponseDeliverRunnable(
                this, statusCode, exception, data, headerFields));
    }
}
