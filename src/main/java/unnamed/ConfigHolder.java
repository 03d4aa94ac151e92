/*
 * Implements ConfigProvider with a public RequestHelper field; neither constructor sets anything.
 */
package unnamed;

public final class ConfigHolder implements ConfigProvider {
    public RequestHelper requestHelper;

    private ConfigHolder() {
    }

    public ConfigHolder(ConfigHolderAccess access) {
    }
}
