package unnamed;

public final class SourcedResultFactory implements Supplier2 {
	public final Provider2 delegate;

	public SourcedResultFactory( Provider2 delegate ) {
		this.delegate = delegate;
	}

	@Override
	public final Object get() {
		ResultSource resultSource = (ResultSource) this.delegate.get();
		return new SourcedResult( resultSource );
	}
}
