/*
 * Three render modes whose toString gives the lowercase label, so NATIVE prints native.
 */
package unnamed;

public enum RenderMode {
  HTML("html"),
  NATIVE("native"),
  JAVASCRIPT("javascript");

  public final String label;

  RenderMode(String str) {
    this.label = str;
  }

  @Override
  public final String toString() {
    return this.label;
  }
}
