package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * Whether the user holds the paid version, as the purchase helper reports it.
 */
public class PremiumStatus {
    @Inject
    QrHelper qrHelper;

    public PremiumStatus() {
        AppClass.getComponent().inject(this);
    }

    public boolean isPremium() {
        return qrHelper.isPaid();
    }
}
