/*
 * Fetches conditional user properties from the tracker's ScreenService and publishes them through
 * resultRef for a thread waiting on that reference. run holds resultRef's monitor throughout. It
 * stores an empty list when no service is connected or a RemoteException occurs, and notifies in
 * finally, so a waiter wakes on every path, including the early return.
 */
package android.app;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadConditionalPropertiesTask implements Runnable {
  public final ScreenTracker tracker;
  public final AtomicReference resultRef;
  public final String appId;
  public final String origin;
  public final String name;
  public final ConditionalUserProperty listener;

  public LoadConditionalPropertiesTask(ScreenTracker tracker, AtomicReference resultRef, String appId,
      String origin, String name, ConditionalUserProperty listener) {
    this.tracker = tracker;
    this.resultRef = resultRef;
    this.appId = appId;
    this.origin = origin;
    this.name = name;
    this.listener = listener;
  }

  @Override
  public final void run() {
    synchronized(resultRef) {
      try {
        ScreenService service = tracker.service;
        if(service == null) {
          tracker.getLogger().errorLog.error("(legacy) Failed to get conditional properties; not connected to service", EventNameFormatter.format(appId), origin, this.name);
          resultRef.set(Collections.emptyList());
          return;
        }

        // An empty or null appId selects the lookup by origin, name and listener; otherwise the
        // lookup by app id is used.
        if(TextUtils.isEmpty(appId)) {
          resultRef.set(service.getConditionalUserProperties(origin, name, listener));
        } else {
          resultRef.set(service.getConditionalUserPropertiesByAppId(appId, origin, name));
        }

        // Reached only after a successful remote call.
        tracker.flush();
      } catch (RemoteException e) {
        tracker.getLogger().errorLog.error("(legacy) Failed to get conditional properties; remote exception", EventNameFormatter.format(appId), origin, e);
        resultRef.set(Collections.emptyList());
      } finally {
        // notify must run while holding resultRef's monitor, which the synchronized block
        // provides; it wakes one waiting thread.
        resultRef.notify();
      }

    }
  }
}
