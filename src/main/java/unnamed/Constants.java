package unnamed;

import java.io.File;

/**
 * Fixed locations shared by several screens.
 */
public class Constants {

    /**
     * Where zips built for sharing are written; it ends with a separator, so a file name can be
     * appended directly.
     */
    public static String zipDirPath = PathHelper.zipDir().getAbsolutePath() + File.separator;
}
