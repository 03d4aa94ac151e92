/*
 * Two ways to build the app's preferences: the no-argument constructor takes the application
 * instance as its context, the other takes any given context.
 */
package unnamed;

import android.content.Context;

import com.mibenor.psdconverter.common.AppClass;

/**
 * AppPreferences under the name MatchingFilesController injects.
 */
public class Preferences extends AppPreferences {
    public Preferences() {
        super(AppClass.getInstance());
    }

    public Preferences(Context context) {
        super(context);
    }
}
