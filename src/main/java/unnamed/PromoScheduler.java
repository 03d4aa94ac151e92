package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * Holds what the other-apps promotion runs on: the configuration and the promo manager with the
 * apps list. The rotation itself runs in PromoView.
 */
public class PromoScheduler {
    @Inject
    ConfigStore configStore;
    @Inject
    MoreAppsPromoManager moreAppsPromoManager;

    public PromoScheduler() {
        AppClass.getComponent().inject(this);
    }
}
