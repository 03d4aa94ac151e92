/*
 * Set base whose retainAll rejects a null collection up front and whose removeAll is handed to
 * Sets.removeEach.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Objects;

public abstract class SafeAbstractSet extends AbstractSet {
	@Override
	public boolean retainAll( Collection collection ) {
		Objects.requireNonNull( collection );
		return super.retainAll( collection );
	}

	@Override
	public boolean removeAll( Collection collection ) {
		return Sets.removeEach( this, collection );
	}
}
