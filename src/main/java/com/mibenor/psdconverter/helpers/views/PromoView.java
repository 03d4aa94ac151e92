/*
 * Rotates promoted-app cards inside one inflated view. startAutoChange checks the promo manager's
 * list, stores it in otherApps and schedules a fixed-rate task on a one-thread scheduler. Each
 * tick wraps the index on the worker thread, then on the UI thread calls updateUI and advances the
 * index. updateUI binds the title, description, a Glide-loaded icon and click handlers that open
 * the app's store link. The scheduler shuts itself down once the host activity is destroyed.
 */
package com.mibenor.psdconverter.helpers.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.AppLauncher;
import unnamed.CrashReporting;
import unnamed.Logger;
import unnamed.MoreAppsPromoManager;
import unnamed.PromoApp;
import unnamed.RemoteConfig;

public class PromoView extends FrameLayout {


    public TextView titleView;
    public TextView contentView;
    public ImageView iconView;
    public Button installButton;
    public View rootView;
    /**
     * Raw list; updateUI casts each element to PromoApp.
     */
    public List otherApps;

    @Inject
    MoreAppsPromoManager promo;
    @Inject
    AppLauncher appLauncher;

    /**
     * Shared by the scheduler thread and the UI thread; both change it only inside
     * synchronized(PromoView.this).
     */
    public int currentIndex = 0;
    /**
     * Set once and never cleared, so scheduling can succeed only once for each view.
     */
    public boolean started = false;
    public Activity activity;
    public ScheduledExecutorService scheduler;
    public ScheduledFuture rotationTask;

    public PromoView(Activity activity) {
        super(activity);
        this.activity = activity;
        initLayout();
    }


    public final void initLayout() {
        AppClass.getComponent().inject(PromoView.this);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_app_promo, this, true);
        bindViews();
    }


    public final void bindViews() {
        titleView = findViewById(R.id.txt_title);
        iconView = findViewById(R.id.img_icon);
        contentView = findViewById(R.id.txt_content);
        installButton = findViewById(R.id.btn_install);

        rootView = findViewById(R.id.idPromoRoot);
    }

    public final void updateUI() {
        Logger.error("PromoView", "changeUI");

        if (this.promo == null) {
            CrashReporting.reportNonFatal(new Exception("Promoview: changeUI() : mPromo is null"));
            return;
        }


        if (this.otherApps == null || this.otherApps.size() == 0) {
            CrashReporting.reportNonFatal(new Exception("Promoview: changeUI(): list size is zero or null"));
            return;
        }

        // Clamps an index that has run past a shorter list: with 3 apps and index 5, the app at
        // index 2 is shown.
        if (currentIndex >= otherApps.size()) {
            currentIndex = otherApps.size() - 1;
        }


        final PromoApp app = (PromoApp) otherApps.get(currentIndex);

        if (app != null) {
            titleView.setText(app.getAppName());

            // An empty description clears the previous app's text.
            if (!TextUtils.isEmpty(app.getAppDesc())) {
                contentView.setText(app.getAppDesc());
            } else {
                contentView.setText("");
            }

            Glide.with(AppClass.getInstance()).load(app.getIconUrl()).into(iconView);


            // The root and the install button do the same thing, and both ignore an app whose
            // store link is empty.
            rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(app.getPlayStoreLink())) {
                        return;
                    }
                    appLauncher.openAppLink(activity, app.getPlayStoreLink(), "OtherAppClkdFromGridMain", app.getAppName());
                }
            });

            installButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(app.getPlayStoreLink())) {
                        return;
                    }
                    appLauncher.openAppLink(activity, app.getPlayStoreLink(), "OtherAppClkdFromGridMain", app.getAppName());
                }
            });


        } else {
            CrashReporting.reportNonFatal(new Exception("Promo view : changeUI : OtherApp model is null"));
            return;
        }
    }


    /**
     * Returns true only when this call starts the schedule. A repeat call, a missing manager, or a
     * null or empty list each return false.
     */
    public boolean startAutoChange(final Activity hostActivity) {

        if (started) {
            return false;
        }


        if (this.promo == null) {
            CrashReporting.reportNonFatal(new Exception("Promoview: mPromo is null"));
            return false;
        }

        if (promo.getOtherAppsList() == null) {
            CrashReporting.reportNonFatal(new Exception("Promoview: getListOtherApps is null"));
            return false;
        }


        if (promo.getOtherAppsList().size() == 0) {
            CrashReporting.reportNonFatal(new Exception("Promoview: getListOtherApps size is zero"));
            return false;
        }

        started = true;

        otherApps = promo.getOtherAppsList();

        // initialize a ScheduledExecutorService
        scheduler = new ScheduledThreadPoolExecutor(1);


        Runnable task = new Runnable() {
            public void run() {
                try {
                    // Once the host is destroyed the schedule stops and its thread ends.
                    if (hostActivity.isDestroyed()) {
                        scheduler.shutdown();
                        return;
                    }

                    synchronized (PromoView.this) {
                        // Compares against the manager's current list size. With 3 apps the ticks
                        // show 0, 1 and 2; the UI step then raises the index to 3, and the next
                        // tick resets it to 0.
                        currentIndex = (currentIndex == promo.getOtherAppsList().size() ? 0 : currentIndex);
                    }
                    Logger.info(PromoView.class.getSimpleName(), "Delaying with View for index :" + currentIndex);

                    // View updates are posted to the UI thread because the task runs on the
                    // scheduler's thread.
                    hostActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the update once the host is destroyed; the next tick stops
                            // the schedule.
                            if (!hostActivity.isDestroyed()) {
                                synchronized (PromoView.this) {
                                    updateUI();
                                    PromoView.this.invalidate();
                                    currentIndex++;
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Catching here keeps the periodic task alive, because scheduleAtFixedRate
                    // stops all later runs once a run throws.
                    e.printStackTrace();
                }
            }
        };


        // Interval between promos comes from remote config, in seconds
        long delay = RemoteConfig.getLong("promoChangeTimeInSec") * 1000L;
        // The zero initial delay shows the first promo at once. A config value of 5 gives 5000 ms
        // between ticks, and scheduleAtFixedRate needs this period to be positive.
        rotationTask = scheduler.scheduleAtFixedRate(task, 0, delay, TimeUnit.MILLISECONDS);

        return true;
    }

}
