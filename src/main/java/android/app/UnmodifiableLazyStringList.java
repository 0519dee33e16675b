/*
 * Read-only view over another LazyStringList. Reads and size go straight to the delegate, so later
 * changes to the delegate show through, while adding raw bytes throws.
 */
package android.app;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList extends AbstractList implements LazyStringList, RandomAccess {
    public final LazyStringList delegate;

    public UnmodifiableLazyStringList(LazyStringList lazyStringList) {
        this.delegate = lazyStringList;
    }

    @Override
    public final List<?> getUnderlyingElements() {
        return this.delegate.getUnderlyingElements();
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // The view is already unmodifiable, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final void add(ByteStringValue byteString) {
        // Adding byte strings is rejected, which keeps the view read-only.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get(int i) {
        // The delegate's element is cast to String, so get presents the list as strings.
        return (String) this.delegate.get(i);
    }

    @Override
    public final Object getRaw(int i) {
        // Returns the delegate's stored element without the String cast.
        return this.delegate.getRaw(i);
    }

    @Override
    public final Iterator<String> iterator() {
        // Iterators are built over this view rather than the delegate.
        return new UnmodifiableStringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        // The list iterator starts at index i and also runs over this view.
        return new UnmodifiableStringListIterator(this, i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
