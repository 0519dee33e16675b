/*
 * Converts a finished RpcTask into its result cast to Bundle, or into an IOException. A single
 * shared INSTANCE is provided.
 */
package android.app;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public final class RpcResponseConverter implements RpcResultCallback {

  public static final RpcResponseConverter INSTANCE = new RpcResponseConverter();

  @Override
  public final Object convert(RpcTask task) throws IOException {
    // A successful task whose result is not a Bundle fails the cast with ClassCastException.
    if(task.isSuccessful())
      return (Bundle)task.getResult();
    else {
      // The message is built but never logged.
      if(Log.isLoggable("Rpc", 3))
        "Error making request: ".concat(String.valueOf(task.getException()));

      // Every failure maps to the same SERVICE_NOT_AVAILABLE message, with the task's exception
      // kept as the cause.
      throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
  }
}
