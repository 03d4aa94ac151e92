// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
// Stands for androidx.datastore.preferences.protobuf.Reader (datastore-preferences, not on this build's class path).
package androidx.datastore.preferences.protobuf;

public interface Reader {
}
