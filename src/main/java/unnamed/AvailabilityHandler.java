/*
 * Handles one kind of message on a looper thread. Message 1 re-runs the availability check against
 * the application context and shows an error notification when the returned code is resolvable.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class AvailabilityHandler extends HandlerBase {
  public final ApiAvailability availability;
  public final Context appContext;

  public AvailabilityHandler(ApiAvailability apiAvailability, Context context) {
    // Uses the constructing thread's looper and falls back to the main looper when that thread has
    // none, so construction also works off a looper thread.
    super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
    availability = apiAvailability;
    appContext = context.getApplicationContext();
  }

  @Override
  public final void handleMessage(Message message) {
    int errorCode = message.what;
    // Any other what value is logged as a warning and dropped.
    if (errorCode != 1) {
      Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + errorCode);
      return;
    }
    errorCode = availability.checkAvailability(appContext);
    if (availability.isResolvable(errorCode)) {
      availability.showErrorNotification(appContext, errorCode);
    }
  }
}
