package unnamed;

/**
 * The type the ConFilesFragment and FileConverterFragment injectors take for their navigator and
 * activityLauncher fields: an ActivityLauncher, so it fits both.
 */
public class Converter extends ActivityLauncher {
}
