/*
 * Timeout task for a bind. It holds the owner's lock, so code synchronized on the owner cannot
 * change state between the check and the fail.
 */
package android.app;

public final class BindTimeoutRunnable implements Runnable {
    public final BindTaskState owner;

    public BindTimeoutRunnable(BindTaskState owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BindTaskState owner = this.owner;
        synchronized (owner) {
            // Still binding when the timeout fires: give up.
            if (owner.state == 1) {
                owner.fail(1, "Timed out while binding");
            }
        }
    }
}
