/*
 * Combines BaseMessage with Cloneable and adds no members of its own.
 */
package unnamed;

public interface ProtoMessage extends BaseMessage, Cloneable {
}
