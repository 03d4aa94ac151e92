package unnamed;

public final class ProviderFactory3 implements Supplier2 {
    public static ProviderFactory3 getInstance() {
        return ProviderFactory3Holder.getInstance();
    }

    @Override
    public final Object get() {
        return new ProvidedInstance();
    }
}
