package unnamed;

import java.util.List;

/**
 * The promotion the exit dialog draws from: the list of other apps, with the first of them as the
 * app to promote when no rotation applies.
 */
public class Promotion {
    private final List<PromoApp> apps;

    public Promotion(List<PromoApp> apps) {
        this.apps = apps;
    }

    public List<PromoApp> getApps() {
        return apps;
    }

    /** The first app of the list, or null when the list is null or empty. */
    public PromoApp getPromoApp() {
        return apps == null || apps.isEmpty() ? null : apps.get(0);
    }
}
