/*
 * Membership tests over object and int arrays, each a linear scan that returns at the first match.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * A null array counts as empty and gives false. Elements are matched with
     * Objects.equal.
     */
    public static boolean containsObject(Object[] objArr, Object obj) {
        int length = objArr != null ? objArr.length : 0;
        for (int i = 0; i < length; i++) {
            if (Objects.equal(objArr[i], obj)) {
                // i is never negative inside the loop, so this always returns true at the first
                // match.
                return i >= 0;
            }
        }
        return false;
    }

    public static boolean containsInt(int[] iArr, int i) {
        // A null int array gives false, the same as containsObject, and a zero-length array finds
        // nothing.
        if (iArr == null) {
            return false;
        }
        int length = iArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            if (iArr[i2] == i) {
                return true;
            }
        }
        return false;
    }
}
