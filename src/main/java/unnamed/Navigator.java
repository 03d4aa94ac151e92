package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a screen of the app with the given extras.
 */
public class Navigator {

    public void openActivity(Activity activity, Class<?> screen, Bundle extras) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }
}
