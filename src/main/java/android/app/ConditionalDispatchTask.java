/*
 * Runnable that applies one user property change through the owner's manager: after prepare, a
 * property whose value is null is deleted and any other is stored, both passing the given
 * ConditionalUserProperty along.
 */
package android.app;

public final class ConditionalDispatchTask implements Runnable {
    public final PropertyDispatcher owner;
    public final ConditionalUserProperty callback;
    public final UserPropertyParcel task;

    public ConditionalDispatchTask(PropertyDispatcher owner, UserPropertyParcel task, ConditionalUserProperty callback) {
        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.owner.manager.prepare();
        if (this.task.getValue() == null) {
            this.owner.manager.deleteProperty(this.task, this.callback);
        } else {
            this.owner.manager.storeProperty(this.task, this.callback);
        }
    }
}
