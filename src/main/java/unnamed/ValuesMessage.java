/*
 * A lite message type that holds a long, an int, a boolean, a timestamp and a list of items, all
 * in private fields. A single default instance is built and registered with LiteMessage when the
 * class loads, and dispatchMethod hands out that instance, new messages, builders or message info
 * depending on the code it is given.
 */
package unnamed;

public final class ValuesMessage extends LiteMessage implements MessageOrBuilder {
    /**
     * Assigned in the static block, so it is already set by the time getDefaultInstance or
     * dispatchMethod can run.
     */
    private static final ValuesMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private long longValue_;
    private int intValue_;
    private boolean booleanValue_;
    private long timestamp_;
    /**
     * Starts as LiteMessage's empty list rather than null.
     */
    private MessageList items_ = LiteMessage.emptyList();

    private ValuesMessage() {
    }

    @Override
    public final Object dispatchMethod(int method, Object arg, Object arg2) {
        // Works on method minus one: 1 returns the byte 1, 3 returns message info built on the
        // default instance, 4 a new empty message, 5 a new builder, and 6 the shared default
        // instance; 2 and any unlisted code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] fieldInfo = {"", "", "", "", "", ""};
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ValuesMessage();
            case 4:
                return new ValuesMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // The instance is registered right after it is created, so LiteMessage can look it up by
        // class.
        DEFAULT_INSTANCE = new ValuesMessage();
        LiteMessage.registerDefaultInstance(ValuesMessage.class, DEFAULT_INSTANCE);
    }

    public static ValuesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
