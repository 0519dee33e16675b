/*
 * Passes map entries through from a wrapped iterator, wrapping each entry whose value is a
 * LazyMessageValue in a LazyEntry; hasNext and remove go straight to the wrapped iterator.
 */
package android.app;

import java.util.Iterator;
import java.util.Map;

/** Iterator that wraps entries whose value is a {@link LazyMessageValue} in {@link LazyEntry} objects. */
public final class LazyEntryIterator<K> implements Iterator {
  public Iterator<Map.Entry<K, Object>> iterator;

  public LazyEntryIterator(Iterator<Map.Entry<K, Object>> iterator) {
    this.iterator = iterator;
  }

  @Override
  public final boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object next() {
    Map.Entry first = iterator.next();
    // Only lazy values are wrapped; any other entry is returned as is.
    if (first.getValue() instanceof LazyMessageValue) {
      return new LazyEntry<>(first, null);
    }
    return first;
  }

  @Override
  public final void remove() {
    iterator.remove();
  }
}
