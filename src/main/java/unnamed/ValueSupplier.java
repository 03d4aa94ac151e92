/*
 * Dagger factory whose get calls the wrapped provider's getValue anew on each request.
 */
package unnamed;

import dagger.internal.Factory;

public final class ValueSupplier implements Factory {

  public final ResultProvider source;

  public ValueSupplier(ResultProvider resultProvider) {
    this.source = resultProvider;
  }

  @Override
  public final Object get() {
    return this.source.getValue();
  }
}
