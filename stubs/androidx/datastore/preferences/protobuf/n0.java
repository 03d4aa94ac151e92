// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package androidx.datastore.preferences.protobuf;

public class n0 {
}
