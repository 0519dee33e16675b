/*
 * Continuation over a task whose result is a stored file: on success it deletes that file from
 * disk, and it reports whether the task itself succeeded.
 */
package android.app;

import java.io.File;
import java.util.Objects;

public final class DeleteFileContinuation implements RpcResultCallback {
    public final FileStore fileStore;

    public DeleteFileContinuation(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    @Override
    public final Object then(RpcTask task) {
        FileStore fileStore = this.fileStore;
        Objects.requireNonNull(fileStore);
        boolean successful = task.isSuccessful();
        if (successful) {
            StoredFile storedFile = (StoredFile) task.getResult();
            storedFile.getId();
            File file = storedFile.getFile();
            if (file.delete()) {
                file.getPath();
            } else {
                file.getPath();
            }
        } else {
            task.getException();
        }
        // The result reflects only the task's success, so a failed delete still yields true.
        return Boolean.valueOf(successful);
    }
}
