/*
 * Supplies a TaskExecutor through a Dagger Factory by forwarding get() to
 * AppComponent.providePermissionManager on the component stored at construction.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.providePermissionManager(): hands out what the module provides.
 */
public final class ProvidePermissionManagerFactory implements Factory<TaskExecutor> {
    private final AppComponent module;

    public ProvidePermissionManagerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public TaskExecutor get() {
        // Called afresh every time, so whether one executor is shared is up to the module.
        return module.providePermissionManager();
    }

    public static ProvidePermissionManagerFactory create(AppComponent module) {
        return new ProvidePermissionManagerFactory(module);
    }
}
