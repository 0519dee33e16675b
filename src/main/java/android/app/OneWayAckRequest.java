/*
 * One-way request whose reply succeeds only when the response Bundle acknowledges it.
 */
package android.app;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzs;

public final class OneWayAckRequest extends iw {
  public OneWayAckRequest(int what, int serviceCode, Bundle data) {
    super(what, serviceCode, data);
  }

  @Override
  public final void a(Bundle data) {
    // A missing ack key reads as false and is treated as a failure.
    if (data.getBoolean("ack", false)) {
      d(null);
      return;
    }
    c(new zzs("Invalid response to one way request", null));
  }

  @Override
  public final boolean b() {
    return true;
  }
}
