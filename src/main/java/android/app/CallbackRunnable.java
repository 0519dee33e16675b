/*
 * Delivers a ValueHolder's value to a callback when run, routing a null value to onMissing.
 */
package android.app;

public final class CallbackRunnable implements Runnable {
    public final ValueHolder task;
    public final ValueHolder.Callback callback;

    public CallbackRunnable(ValueHolder task, ValueHolder.Callback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ValueHolder task = this.task;
        ValueHolder.Callback callback = this.callback;
        Object value = task.value;
        if (value == null) {
            callback.onMissing();
        } else {
            // If onValue throws a RuntimeException, onMissing is still called before the exception
            // is rethrown, so the callback learns delivery did not finish.
            try {
                callback.onValue(value);
            } catch (RuntimeException th) {
                callback.onMissing();
                throw th;
            }
        }
    }
}
