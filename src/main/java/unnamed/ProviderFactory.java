package unnamed;

public final class ProviderFactory implements tt9 {
    public static ProviderFactory create() {
        return d78.a();
    }

    /**
     * Returns the static hd5.e after passing it to bu9.b, so every call yields the same object.
     */
    @Override
    public final Object b() {
        zw8 value = hd5.e;
        bu9.b(value);
        return value;
    }
}
