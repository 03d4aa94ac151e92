// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
// Stands for protobuf-lite's MessageLiteOrBuilder, the marker that messages and their builders share.
package unnamed;

public interface MessageOrBuilder {
}
