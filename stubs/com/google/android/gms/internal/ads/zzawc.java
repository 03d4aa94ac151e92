// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package com.google.android.gms.internal.ads;

public class zzawc {
    public Object a() {
        return null;
    }
}
