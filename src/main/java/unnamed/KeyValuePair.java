/*
 * A mutable holder for a string key and its string value; both fields start out null.
 */
package unnamed;

public final class KeyValuePair {
    public String key;
    public String value;
}
