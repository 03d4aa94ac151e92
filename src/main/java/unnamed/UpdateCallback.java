/*
 * Single no-argument callback, usable as a lambda or a method reference.
 */
package unnamed;

public interface UpdateCallback {

  void onCallback();
}
