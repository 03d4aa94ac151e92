/*
 * Wraps an iterator over map entries and forwards hasNext and remove to it. next casts each
 * element to Map.Entry and reads its value before returning the entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
  public Iterator it;

  public EntryIterator(Iterator it) {
    this.it = it;

  }

  @Override
  public final boolean hasNext() {
    return it.hasNext();
  }

  @Override
  public final Object next() {
    // Throws ClassCastException if the wrapped iterator yields anything other than a Map.Entry.
    Map.Entry entry = (Map.Entry) it.next();
    entry.getValue();
    return entry;
  }

  @Override
  public final void remove() {
    it.remove();
  }
}
