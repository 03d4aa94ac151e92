/*
 * Message type with one shared default instance, which is registered with GeneratedMessage when
 * the class loads. The generated machinery reaches it through dispatchMethod, which chooses an
 * action from a mapped ordinal. The nested builder starts from that default instance, and field
 * initializers give the numeric fields their starting values.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage implements MessageOrBuilder {
  private static final SettingsMessage defaultInstance = new SettingsMessage();

  private int flags_;

  private int maxRetries_ = 14;

  private int backoffSeconds_ = 11;

  private int timeoutSeconds_ = 60;

  private static volatile MessageParser parser;

  private SettingsMessage() {}

  @Override
  public final Object dispatchMethod(int i, Object obj, Object obj2) {
    // Shifts the argument down by one to index the ordinal map. Any mapped case outside 1 to 7
    // throws UnsupportedOperationException.
    switch (EnumOrdinalMap.ordinalMap[i - 1]) {
      case 1: return new SettingsMessage();
      case 2: return new SettingsBuilder((EnumOrdinalMap) null);
      case 3: {
        Object[] objects = new Object[4];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = "";
        return GeneratedMessage.newMessageInfo(defaultInstance, "", objects);
      }
      case 4: return defaultInstance;
      case 5: {
        // Double-checked locking: the volatile field is read outside the lock and again inside it,
        // so only one parser is stored even when threads race, and later calls skip the lock.
        MessageParser parser2 = parser;
        if (parser2 == null) {
          synchronized (SettingsMessage.class) {
            parser2 = parser;
            if (parser2 == null) {
              parser2 = new GeneratedMessage.DefaultInstanceWrapper(defaultInstance);
              parser = parser2;
            }
          }
        }
        return parser2;
      }
      case 6: return Byte.valueOf((byte) 1);
      case 7: return null;
      default: throw new UnsupportedOperationException();
    }
  }

  public static SettingsMessage getDefaultInstance() {
    return defaultInstance;
  }

  static {
    // Static initializers run in textual order, so defaultInstance is already built when it is
    // registered here.
    GeneratedMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
  }

  public static final class SettingsBuilder extends GeneratedMessage.GeneratedBuilder implements MessageOrBuilder {
    private SettingsBuilder() {
      super(SettingsMessage.getDefaultInstance());
    }

    /**
     * dispatchMethod calls this constructor. Its argument is ignored and it only delegates to the
     * private one.
     */
    public SettingsBuilder(EnumOrdinalMap ordinalMap) {
      this();
    }
  }
}
