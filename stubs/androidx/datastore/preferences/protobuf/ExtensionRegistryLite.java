// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
// Stands for androidx.datastore.preferences.protobuf.ExtensionRegistryLite (datastore-preferences, not on this build's class path).
package androidx.datastore.preferences.protobuf;

public class ExtensionRegistryLite {
}
