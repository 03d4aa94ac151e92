/*
 * Replays one activity's save-instance-state event onto whatever lifecycle callbacks object is
 * handed to it. It passes the activity and bundle captured at construction.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class SaveStateCallback implements LifecycleCallbackAction {
  public final Activity activity;
  public final Bundle savedState;

  /**
   * The host argument is accepted but not stored.
   */
  public SaveStateCallback(LifecycleCallbacksHost host, Activity activity, Bundle bundle) {
    this.activity = activity;
    savedState = bundle;
  }

  @Override
  public final void saveInstanceState(Application.ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivitySaveInstanceState(this.activity, this.savedState);
  }
}
