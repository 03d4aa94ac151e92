package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for PremiumStatus: each method stores one dependency of the component in its
 * field.
 */
public abstract class PremiumStatusInjector implements MembersInjector<PremiumStatus> {

    public static void injectQrHelper(PremiumStatus instance, QrHelper qrHelper) {
        instance.qrHelper = qrHelper;
    }
}
