package unnamed;

public abstract class StringProviders implements Supplier2 {
	public static String getNonNullString( StringSource source ) {
		String value = source.getValue();
		NullChecks.checkNotNull( value );
		return value;
	}
}
