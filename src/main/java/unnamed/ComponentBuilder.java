/*
 * Collects the four dependencies of a Component through chained setters and creates a
 * ComponentImpl from them in build. build rejects the call if any of the four is still unset.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ComponentBuilder {
  public Context context;
  public DependencyModule module;
  public AppConfig config;
  public ModuleScope scope;

  private ComponentBuilder() {}

  public final Component build() {
    // Dagger's checkBuilderRequirement throws IllegalStateException naming the missing type, so a
    // missing dependency fails here rather than inside the component.
    Preconditions.checkBuilderRequirement(this.context, Context.class);
    Preconditions.checkBuilderRequirement(this.module, DependencyModule.class);
    Preconditions.checkBuilderRequirement(this.config, AppConfig.class);
    Preconditions.checkBuilderRequirement(this.scope, ModuleScope.class);
    return new ComponentImpl(context, module, config, scope, null);
  }

  // Setters

  public final ComponentBuilder setContext(Context context) {
    // Calling getClass on a null argument throws NullPointerException, so a null context fails at
    // this setter rather than at build.
    context.getClass();
    this.context = context;
    return this;
  }

  public final ComponentBuilder setModule(DependencyModule module) {
    module.getClass();
    this.module = module;
    return this;
  }

  /**
   * Unlike the first two setters, this one has no null check, so a null config is only rejected
   * when build runs.
   */
  public final ComponentBuilder setConfig(AppConfig config) {
    this.config = config;
    return this;
  }

  public final ComponentBuilder setScope(ModuleScope scope) {
    this.scope = scope;
    return this;
  }

  /**
   * The argument is ignored; this constructor only delegates to the private no-argument one.
   */
  public ComponentBuilder(ModuleArg arg) {
    this();
  }
}
