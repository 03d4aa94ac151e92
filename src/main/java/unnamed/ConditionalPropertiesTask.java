/*
 * Fetches conditional properties from the measurement service for a thread that waits on a shared
 * AtomicReference. The task holds that reference's lock and stores either the service's list or an
 * empty list on failure. It then notifies the monitor, and the finally block does this on every
 * path.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesTask implements Runnable {
  public final AtomicReference result;
  public final String packageName;
  public final String origin;
  public final String name;
  public final AppMetadata filter;
  public final MeasurementServiceClient service;

  public ConditionalPropertiesTask(MeasurementServiceClient service, AtomicReference result, String packageName, String origin, String name, AppMetadata filter) {
    this.result = result;
    this.packageName = packageName;
    this.origin = origin;
    this.name = name;
    this.filter = filter;
    this.service = service;
  }

  @Override
  public final void run() {
    synchronized (this.result) {
      try {
        MeasurementService remoteService = MeasurementServiceClient.getService(this.service);
        if (remoteService == null) {
          this.service.getLogger().errorLog().log("(legacy) Failed to get conditional properties; not connected to service", LogFormatter.formatAppId(this.packageName), this.origin, this.name);
          this.result.set(Collections.emptyList());
          return;
        }
        // An empty package name selects the lookup by filter, which must then be non-null;
        // otherwise the lookup by package is used and the filter is ignored.
        if (TextUtils.isEmpty(this.packageName)) {
          Preconditions.checkNotNull(this.filter);
          this.result.set(remoteService.getConditionalProperties(this.origin, this.name, this.filter));
        } else {
          this.result.set(remoteService.getConditionalPropertiesForApp(this.packageName, this.origin, this.name));
        }
        // Reached only after a successful remote call; the not-connected and exception paths skip
        // it.
        MeasurementServiceClient.onServiceCallCompleted(this.service);
      } catch (RemoteException e) {
        this.service.getLogger().errorLog().log("(legacy) Failed to get conditional properties; remote exception", LogFormatter.formatAppId(this.packageName), this.origin, e);
        this.result.set(Collections.emptyList());
      } finally {
        // Also runs after the early return, because finally covers it; notify wakes one thread
        // waiting on result's monitor.
        this.result.notify();
      }
    }
  }
}
