package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.mibenor.psdconverter.activities.MainActivity;

/**
 * Reads the intents the main screen is started with. A file shared to the app (ACTION_SEND)
 * gets its stream as the intent's data, so the deep-link path that follows opens it like a
 * viewed file; a tapped notification is logged with its type.
 */
public class IntentHandler {
    private String screenName = "";
    private MainActivity activity;

    public void setScreenName(String screenName) {
        this.screenName = screenName == null ? "" : screenName;
    }

    public void attach(MainActivity activity) {
        this.activity = activity;
    }

    /** Logs how the screen was opened: with a file, from a notification, or plainly. */
    public void initialize(MainActivity mainActivity) {
        if (activity == null) {
            attach(mainActivity);
        }
        Intent intent = mainActivity.getIntent();
        if (intent != null && (intent.getData() != null || Intent.ACTION_SEND.equals(intent.getAction()))) {
            AnalyticsEvents.logDeepLink(screenName + "OpenedWithFile");
        }
    }

    public void handleIntent(MainActivity mainActivity, Intent intent) {
        if (intent == null) {
            return;
        }
        if (Intent.ACTION_SEND.equals(intent.getAction()) && intent.getData() == null) {
            Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (stream != null) {
                intent.setData(stream);
                AnalyticsEvents.logDeepLink(screenName + "Send");
            }
        }
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("type") && !TextUtils.isEmpty(extras.getString("type"))) {
            AnalyticsEvents.logNotification("Opened" + extras.getString("type"));
        }
    }
}
