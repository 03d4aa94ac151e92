/*
 * Creates one shared INSTANCE that holds a utilities, an environment and a settings object, each
 * built once. The static getters always read from INSTANCE, even if other registries are
 * constructed.
 */
package unnamed;

/**
 * Singleton holder for shared client components.
 */
public final class ServiceRegistry {

  public static final ServiceRegistry INSTANCE = new ServiceRegistry();
  public final ClientUtils clientUtils = new ClientUtils();
  public final ClientEnvironment clientEnvironment = new ClientEnvironment();
  public final ClientSettings clientSettings = new ClientSettings();

  public ServiceRegistry() {}

  public static ClientUtils getClientUtils() {
    return INSTANCE.clientUtils;
  }

  public static ClientEnvironment getClientEnvironment() {
    return INSTANCE.clientEnvironment;
  }

  public static ClientSettings getClientSettings() {
    return INSTANCE.clientSettings;
  }
}
