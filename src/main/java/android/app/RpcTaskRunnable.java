/*
 * Hands a task to the owner's current listener when run.
 */
package android.app;

public final class RpcTaskRunnable implements Runnable {
    public final RpcTaskOwner taskOwner;
    public final RpcTask taskParam;

    public RpcTaskRunnable(RpcTaskOwner taskOwner, RpcTask taskParam) {
        this.taskOwner = taskOwner;
        this.taskParam = taskParam;
    }

    @Override
    public final void run() {
        // The listener is read and called under the owner's lock, so a listener cleared under that
        // lock is not called afterwards, and onTask runs while holding it.
        synchronized (this.taskOwner.lock) {
            RpcTaskListener listener = this.taskOwner.listener;
            if (listener != null) {
                listener.onTask(this.taskParam);
            }
        }
    }
}
