package unnamed;

public final class ProtoMessage2 extends LiteMessage implements LiteMessageOrBuilder {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private long longValue_;
    private int intValue_;
    private boolean booleanValue_;
    private long timestamp_;
    private MessageList items_ = LiteMessage.emptyList();

    private ProtoMessage2() {
    }

    @Override
    public final Object dispatchMethod(int method, Object arg, Object arg2) {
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
                return new ProtoMessage2();
            case 4:
                return new ProtoMessage2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        LiteMessage.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
