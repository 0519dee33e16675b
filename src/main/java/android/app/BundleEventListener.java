/*
 * Callback contract that receives an event name together with its Bundle of parameters.
 */
package android.app;

import android.os.Bundle;

public interface BundleEventListener {
  void onEvent(String name, Bundle params);
}
