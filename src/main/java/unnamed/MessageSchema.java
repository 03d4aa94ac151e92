/*
 * Declares the per-type operations on untyped message objects: creating an instance, checking
 * initialization, computing the serialized size, merging, equality and hashing, writing to a
 * Writer, and reading from a Reader.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.Reader;
import androidx.datastore.preferences.protobuf.Writer;

import java.io.IOException;

public interface MessageSchema {
  boolean isInitialized(Object message);

  Object newInstance();

  int getSerializedSize(Object message);

  void mergeFrom(Object message, Object otherMessage);

  boolean equalsMessage(Object message, Object other);

  void writeTo(Object message, Writer writer);

  int hashCodeOf(Object message);

  /**
   * The extension registry is passed through so extension fields can be recognized while parsing.
   */
  void readFrom(Object message, Reader reader, ExtensionRegistryLite extensionRegistry)
      throws IOException;

  /**
   * Called to freeze a message once it has been built or parsed.
   */
  void makeImmutable(Object message);
}
