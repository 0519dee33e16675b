package android.app;

/**
 * Keeps a callback and registers an observer of this binding with the given connection.
 */
public final class ConnectionBinding {
    public ConnectionManager connection;
    public ConnectionEvents.ConnectionCallback callback;
    public ConnectionObserver observer;

    public ConnectionBinding(ConnectionManager connection, ConnectionEvents.ConnectionCallback callback) {
        this.callback = callback;
        this.connection = connection;
        // The observer is created after both fields are set and is registered before the
        // constructor returns.
        this.observer = new ConnectionObserver(this);
        connection.register(observer);
    }
}
