package unnamed;

import androidx.datastore.preferences.protobuf.f0;

import java.io.IOException;

/**
 * Operations on messages that are passed as plain Object. Nothing here checks the message type, so
 * matching it is up to the caller.
 */
public interface MessageSchema {
  boolean isInitialized(Object message);

  Object newInstance();

  int getSerializedSize(Object message);

  void mergeFrom(Object message, Object otherMessage);

  boolean equalsMessage(Object message, Object other);

  void writeTo(Object message, androidx.datastore.preferences.protobuf.n0 writer);

  int hashCodeOf(Object message);

  void readFrom(Object message, f0 reader, androidx.datastore.preferences.protobuf.k extensionRegistry)
      throws IOException;

  void makeImmutable(Object message);
}
