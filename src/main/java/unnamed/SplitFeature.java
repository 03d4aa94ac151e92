package unnamed;

/**
 * Whether the PDF viewer mixes extra slots in between the document pages. This build has no
 * such slots, so the switch stays off.
 */
public class SplitFeature {

    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }
}
