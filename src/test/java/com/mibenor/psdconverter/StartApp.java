package com.mibenor.psdconverter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/**
 * Starts the app under Robolectric the way Android does: the Application from the manifest, then the
 * activity the manifest declares for the launcher (or for a VIEW intent when -Dopen=PATH names a file),
 * then every screen the app itself starts, until none follows. Prints what each screen shows.
 * Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Android creates the manifest's providers at process start and Robolectric does not: this
        // one drives the process lifecycle that the app-open ad manager and the billing wrapper follow.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String open = System.getProperty("open", "");
        if (!open.isEmpty()) {
            File file = new File(open).getAbsoluteFile();
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String type = ext.equalsIgnoreCase("psd") ? "image/vnd.adobe.photoshop"
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type);
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, info.activityInfo.name);
        }
        for (int hop = 0; intent != null && hop < 6; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            print(activity);
            intent = shadowOf(activity).getNextStartedActivity();
            View getStarted = activity.findViewById(R.id.btnGetStarted);
            if (intent == null && getStarted != null) {
                // The first-run language screen waits for the user: keep its preselected language.
                System.out.println("   (tap: " + ((TextView) getStarted).getText() + ")");
                getStarted.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            while (intent != null && intent.getComponent() == null)
                intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== Activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        CharSequence title = toolbar != null && toolbar.getTitle() != null ? toolbar.getTitle() : activity.getTitle();
        System.out.println("   title: " + title);
        texts(activity.getWindow().getDecorView());
        Menu menu = toolbar != null ? toolbar.getMenu() : shadowOf(activity).getOptionsMenu();
        if (menu != null)
            items("   menu", menu);
        View nav = activity.findViewById(R.id.nav_view);
        if (nav instanceof NavigationView)
            items("   drawer", ((NavigationView) nav).getMenu());
    }

    private static void texts(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("   text: " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i));
    }

    private static void items(String label, Menu menu) {
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).isVisible())
                System.out.println(label + ": " + menu.getItem(i).getTitle());
    }
}
