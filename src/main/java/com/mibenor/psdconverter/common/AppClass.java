/*
 * Application subclass that sets up shared app state when the process starts. On startup it
 * publishes itself as a static instance, initialises the context provider and activity tracking,
 * gives the cache manager four separate XML-backed stores and runs the app initializer. It then
 * builds the dependency component and injects its own preferences from it. getComponent builds the
 * component lazily, so code that runs before onCreate can still obtain one.
 */
package com.mibenor.psdconverter.common;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.lang.reflect.Method;

import javax.inject.Inject;

import unnamed.ActivityTracker;
import unnamed.AppComponent;
import unnamed.AppInitializer;
import unnamed.AppInjector;
import unnamed.AppPreferences;
import unnamed.CacheManager;
import unnamed.ContextProvider;
import unnamed.UiInjector;
import unnamed.XmlFileStore;

public class AppClass extends Application
{
    /**
     * Stays null until onCreate runs, and buildComponent passes this value into AppComponent.
     */
    public static AppClass instance;
    public static AppInjector appComponent;
    @Inject
    AppPreferences prefs;

    /**
     * Every call creates a fresh component and replaces the static one, so earlier references keep
     * pointing at the old graph.
     */
    public static AppInjector buildComponent() {
         appComponent = UiInjector.builder()
                .appComponent(new AppComponent(getInstance()))
                .build();
         return appComponent;
    }

    public static AppInjector getComponent()
    {
        if(appComponent == null)
            buildComponent();

        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must be set before buildComponent runs, because the component is built from
        // getInstance().
        instance = this;
        ContextProvider.init(this);

        registerActivityLifecycleCallbacks(new ActivityTracker());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets file:// URIs be handed to other apps without a crash
            try {
                // The method is looked up by reflection at run time, and any failure is printed
                // while startup carries on.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e0) {
                e0.printStackTrace();
            }
        }

        // Each cache category gets its own store named by a distinct file, so their entries never
        // share a file.
        CacheManager.getInstance().setRecentsStore(new XmlFileStore(this, "recents.xml"));
        CacheManager.getInstance().setBitmapsStore(new XmlFileStore(this, "bitmaps.xml"));
        CacheManager.getInstance().setPagesCountStore(new XmlFileStore(this, "pages_count.xml"));
        CacheManager.getInstance().setExtFilesStore(new XmlFileStore(this, "ext_files.xml"));

        // An initializer failure is only printed, so the component is still built and injected
        // afterwards.
        try {
            AppInitializer.initialize(this);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Rebuilt here even if getComponent already made one, so the injection below uses a
        // component created with a non-null instance.
        buildComponent();
        // Its own preferences come from the component too.
        appComponent.inject(this);
    }

    public static AppClass getInstance() {
        return instance;
    }
}
