// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package com.google.android.gms.cloudmessaging;

public class zzs extends Exception {
    public zzs(int code, String message, Throwable cause) {
    }
}
