/*
 * Base for a remote call whose outcome goes to a TaskCompleter. Subclasses put the call in
 * doExecute. Execute, onStatusFailure and onExceptionFailure turn a thrown remote or runtime
 * exception, or a failure status, into an exception set on the completer.
 */
package android.app;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public abstract class ApiTaskCall<T> extends BaseApiCallTask {
    public final TaskCompleter<T> completer;

    public ApiTaskCall(int type, TaskCompleter<T> completer) {
        super(type);
        this.completer = completer;
    }

    @Override
    public final void onStatusFailure(Status status) {
        this.completer.setException(new ApiException(status));
    }

    @Override
    public final void onExceptionFailure(Exception exception) {
        this.completer.setException(exception);
    }

    @Override
    public final void execute(ApiClient<?> apiClient) throws DeadObjectException {
        try {
            this.doExecute(apiClient);
        } catch (DeadObjectException e) {
            this.completer.setException(new ApiException(ApiErrorMapper.toStatus(e)));
            throw e;
        } catch (RemoteException e) {
            this.completer.setException(new ApiException(ApiErrorMapper.toStatus(e)));
        } catch (RuntimeException e) {
            this.completer.setException(e);
        }
    }

    public abstract void doExecute(ApiClient<?> apiClient) throws RemoteException;
}
