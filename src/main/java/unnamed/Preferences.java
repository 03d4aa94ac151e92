package unnamed;

import com.mibenor.psdconverter.common.AppClass;

/**
 * AppPreferences under the name MatchingFilesController injects, on the application context.
 */
public class Preferences extends AppPreferences {
    public Preferences() {
        super(AppClass.getInstance());
    }
}
