/*
 * Builder for a MessageDefaults message: each setter calls copyOnWrite, writes its field on the
 * held instance and returns this, so calls chain.
 */
package unnamed;

public final class MessageBuilder
    extends MessageBuilderBase
    implements
        MessageOrBuilder {
  private MessageBuilder() {
    super(MessageDefaults.defaultInstance());
  }

  public final MessageBuilder setValue(int value) {
    this.copyOnWrite();
    MessageDefaults.setValueField((MessageDefaults) this.instance, value);
    return this;
  }

  public final MessageBuilder setPayload(
      Payload payload) {
    this.copyOnWrite();
    MessageDefaults.setPayloadField((MessageDefaults) this.instance, payload);
    return this;
  }

  public MessageBuilder(
      SettingsFactory settingsFactory) {
    super(MessageDefaults.defaultInstance());
  }
}
