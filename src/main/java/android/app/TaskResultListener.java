/*
 * Bridges a finished RPC task into a TaskCompletionSource: success sets the task's result, and
 * failure with an exception sets that exception.
 */
package android.app;

public final class TaskResultListener implements RpcResultCallback {
    public final TaskCompletionSource callbacks;

    public TaskResultListener(TaskCompletionSource callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object onTaskResult(RpcTask task) {
        TaskCompletionSource callbacks = this.callbacks;
        if (task.isSuccessful()) {
            callbacks.setResult(task.getResult());
        } else if (task.getException() != null) {
            callbacks.setException(task.getException());
        }
        return null;
    }
}
