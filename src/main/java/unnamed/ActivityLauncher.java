package unnamed;

/**
 * Navigator under the name FileConverterFragment and ConvertedFilesWithinFolderActivity use.
 */
public class ActivityLauncher extends Navigator {
}
