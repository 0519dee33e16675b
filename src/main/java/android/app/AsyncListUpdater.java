/*
 * Publishes a replacement list to registered listeners and then runs an optional callback. The
 * list is handed out read-only, and both the old and the new list are sent to each listener. A
 * shared static executor posts work to the main looper.
 */
package android.app;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class AsyncListUpdater<T> {
    /**
     * Keeps the list exactly as it was given, which may be null; readOnlyList is the view that
     * listeners receive.
     */
    public List<T> currentList;
    public int maxScheduledGeneration;
    public final ListConfig config;
    public final DiffCallback2<T> callback;
    public Executor executor;
    public static final Executor mainThreadExecutor = new MainThreadExecutor();

    /**
     * A copy-on-write list lets a listener add or remove listeners during the notify loop without
     * a ConcurrentModificationException.
     */
    public final List<ListChangeListener<T>> listeners = new CopyOnWriteArrayList<>();
    public List<T> readOnlyList = Collections.emptyList();

    public interface ListChangeListener<T> {
        void onCurrentListChanged(List<T> previousList, List<T> currentList);
    }

    public AsyncListUpdater(ListConfig listConfig, DiffCallback2<T> diffCallback) {
        this.config = listConfig;
        this.callback = diffCallback;
        this.executor = mainThreadExecutor;
    }

    public final void commitNewList(List<T> newList, Runnable commitCallback) {
        // The old view is captured before it is replaced, so listeners get both the previous and
        // the new list.
        final List<T> previousList = readOnlyList;
        currentList = newList;
        // A null list becomes an empty list, so listeners never receive null.
        readOnlyList = newList == null ? Collections.<T>emptyList() : Collections.unmodifiableList(newList);
        for (ListChangeListener<T> listener : listeners) {
            listener.onCurrentListChanged(previousList, readOnlyList);
        }
        // The callback runs only after every listener has been notified.
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    public static class MainThreadExecutor implements Executor {
        public final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Queues the command on the main thread's looper instead of running it on the caller's
            // thread.
            mainHandler.post(command);
        }
    }
}
