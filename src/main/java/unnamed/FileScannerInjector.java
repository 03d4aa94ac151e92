package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import dagger.MembersInjector;

/**
 * Members injector for FileScanner: each method stores one dependency of the component in its
 * field.
 */
public abstract class FileScannerInjector implements MembersInjector<FileScanner> {

    public static void injectAppClass(FileScanner instance, AppClass appClass) {
        instance.appClass = appClass;
    }

    public static void injectPrefs(FileScanner instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
