/*
 * Wraps Collections.singleton with a Kotlin non-null check and returns an immutable set holding
 * exactly the one element.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public class SetUtils {
  public static final Set singletonSet(Object element) {
    Set set = Collections.singleton(element);
    Intrinsics.checkNotNullExpressionValue(set,"singleton(element)");
    return set;
  }
}
