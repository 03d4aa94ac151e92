package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.common.AppClass;

import java.util.Map;

import javax.inject.Inject;

/**
 * Turns a push message into what a local notification needs: its data as a Bundle, the tap intent
 * that opens the main screen with that data, and the notification manager with the app's channel.
 */
public class NotificationHelper {
    private static final String TAG = "NotificationHelper";

    @Inject
    InAppPromoHelper inAppPromoHelper;
    @Inject
    AppPreferences prefs;
    @Inject
    Resources resources;

    public NotificationHelper() {
        AppClass.getComponent().inject(this);
    }

    /** Every data entry as a String extra; null when the message has no data map. */
    public Bundle convertToBundle(Map<String, String> data) {
        if (data == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /**
     * Opens (or brings back) the main screen with the message's extras, where the intent handler
     * reads them.
     */
    public static PendingIntent createPendingIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The system notification manager, with the app's notification channel created on Android 8
     * and later (creating an existing channel again changes nothing). type is the message's type,
     * which only goes to the log.
     */
    public static NotificationManager getNotificationManager(Context context, String type) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    context.getString(R.string.default_notification_channel_id),
                    context.getString(R.string.services_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        Logger.d(TAG, "notification of type " + type);
        return manager;
    }
}
