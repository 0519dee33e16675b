/*
 * Continuation that yields null for any task, whether it succeeded or failed.
 */
package android.app;

public class TaskContinuation implements RpcResultCallback<Void, Object> {
    @Override
    public Object then(RpcTask<Void> task) throws Exception {
        if (task.isSuccessful()) {
            return null;
        }
        task.getException();
        return null;
    }
}
