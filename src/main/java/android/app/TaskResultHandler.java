/*
 * Bridges an RPC task's outcome into a TaskCompletionSource, copying either its result or its
 * exception.
 */
package android.app;

public final class TaskResultHandler implements RpcResultCallback {
    public final TaskCompletionSource taskSource;

    public TaskResultHandler(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final Object onComplete(RpcTask rpcTask) {
        TaskCompletionSource taskCompletionSource = this.taskSource;
        // A successful task copies its result and returns at once, so the exception branch is
        // skipped.
        if (rpcTask.isSuccessful()) {
            taskCompletionSource.trySetResult(rpcTask.getResult());
            return null;
        }
        // When an unsuccessful task has no exception, the source is left untouched.
        if (rpcTask.getException() != null) {
            taskCompletionSource.trySetException(rpcTask.getException());
        }
        return null;
    }
}
