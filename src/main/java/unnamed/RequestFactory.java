/*
 * Builds a KeysetRequest from the given key info, key id and aead string.
 */
package unnamed;

public interface RequestFactory {
  KeysetRequest create(KeysetInfo requestData, String keyId, String aead);
}
