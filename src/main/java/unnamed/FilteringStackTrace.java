/*
 * Shortens stack traces longer than maxDepth. It runs the given filters in order, stops as soon as
 * the trace fits, and trims anything still too long with a StackTraceTrimmer built for the same
 * depth.
 */
package unnamed;

public class FilteringStackTrace implements StackTraceFilter {
  public final int maxDepth;
  public final StackTraceFilter[] filters;
  public final StackTraceTrimmer collapser;

  public FilteringStackTrace(int maxDepth, StackTraceFilter... filters) {
    this.maxDepth = maxDepth;
    this.filters = filters;
    collapser = new StackTraceTrimmer(maxDepth);
  }

  @Override
  public StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace) {
    if (stackTrace.length <= maxDepth) {
      return stackTrace;
    }

    StackTraceElement[] newStackTrace = stackTrace;
    // Inside the loop, the name collapser refers to the current filter and shadows the field.
    // After the loop it refers to the field, the trimmer, again.
    for (StackTraceFilter collapser : filters) {
      if (newStackTrace.length <= maxDepth) {
        break;
      }
      newStackTrace = collapser.filterStackTrace(newStackTrace);
    }
    return newStackTrace.length > maxDepth ? collapser.trim(newStackTrace) : newStackTrace;
  }
}
