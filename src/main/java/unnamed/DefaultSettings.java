package unnamed;

/**
 * Both constructors wrap SettingsFactory's default instance.
 */
public final class DefaultSettings extends BaseSettings implements MessageOrBuilder2 {

    private DefaultSettings() {
        super(SettingsFactory.getDefaultInstance());
    }

    public DefaultSettings(SettingsMarker marker) {
        super(SettingsFactory.getDefaultInstance());
    }
}
