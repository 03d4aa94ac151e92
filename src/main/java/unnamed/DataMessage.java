/*
 * Holds one message's fields and records which optional ones were set as bits in bitFlags. The
 * static setters change a given instance in place and set its bit, while tags grows through
 * copy-on-write. dispatchMethod answers numbered requests from the base class with the cached init
 * state, schema info, new instances, a builder or the shared default instance, which the static
 * block registers.
 */
package unnamed;

import java.util.Objects;

public final class DataMessage extends GeneratedMessageBase implements MessageOrBuilder {
	private static final DataMessage DEFAULT_INSTANCE = new DataMessage();
	private int bitFlags;
	private int sequence;
	private String name = "";
	private ConfigMessage config;
	private ItemList entries = GeneratedMessageBase.newItemList();
	private int mode;
	private String label = "";
	private TagList tags = GeneratedMessageBase.newTagList();
	private ExtrasMessage options;
	private int timeout;
	/**
	 * Starts at 2; the default branch of dispatchMethod overwrites it with 0 when arg0 is null and
	 * 1 otherwise, and op 1 returns it.
	 */
	private byte memoizedIsInitialized = 2;

	private DataMessage() {
	}

	public static void addTag( DataMessage message, String tag ) {
		Objects.requireNonNull( tag );
		TagList tags = message.tags;
		// The held list may be read-only, so it is replaced by a mutable copy before the first
		// add.
		if ( !tags.isMutable() )
			message.tags = GeneratedMessageBase.mutableCopy( tags );

		message.tags.add( tag );

	}

	@Override
	public final Object dispatchMethod( int op, Object arg0, Object arg1 ) {
		switch ( op ) {
			case 1:
				return memoizedIsInitialized;

			case 3:
				Object[] messageInfoFields = new Object[]{"", "", "", "", "", "", "", "", "", ProtoSyntaxHolder.syntax, ""};
				return GeneratedMessageBase.newMessageInfo( DEFAULT_INSTANCE, "", messageInfoFields );
			case 4:
				return new DataMessage();

			case 5:
				return new DataMessageBuilder( null );

			case 6:
				return DEFAULT_INSTANCE;

			default:
				memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
				return null;
		}
	}

	public static DataMessageBuilder newBuilder() {
		return (DataMessageBuilder) DEFAULT_INSTANCE.newMutableInstance();
	}

	public static DataMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static void setSequence( DataMessage message, int sequence ) {
		message.bitFlags |= 1;
		message.sequence = sequence;
	}

	public static void setName( DataMessage message, String name ) {
		Objects.requireNonNull( name );
		message.bitFlags |= 2;
		message.name = name;
	}

	public static void setConfig( DataMessage message, ConfigMessage config ) {
		Objects.requireNonNull( config );
		message.config = config;
		message.bitFlags |= 4;
	}

	public static void setMode( DataMessage message, int mode ) {
		// Stores one less than the value given, so passing 3 keeps 2; bit 64 marks the field as
		// set.
		message.mode = mode - 1;
		message.bitFlags |= 64;
	}

	public final int getTagsCount() {
		return this.tags.size();
	}

	public final String getName() {
		return this.name;
	}

	static {
		GeneratedMessageBase.registerDefaultInstance( DataMessage.class, DEFAULT_INSTANCE );
	}
}
