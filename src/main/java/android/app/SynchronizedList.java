/*
 * List that forwards every call to an internal ArrayList and mirrors its size in the inherited
 * AtomicInteger value. add, addAll, the positional add, remove in both forms, removeAll and
 * retainAll each store the delegate's new size with lazySet once the delegate has changed. clear
 * stores 0. size and isEmpty read that stored count with get instead of asking the list. No method
 * takes a lock.
 */
package android.app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * List backed by an ArrayList whose size is also published through the AtomicInteger value.
 */
public final class SynchronizedList<T> extends AtomicInteger implements List<T>, RandomAccess {
    /**
     * Holds every element; the AtomicInteger value only counts them.
     */
    public final ArrayList<T> delegate = new ArrayList<>();

    @Override
    public boolean add(T e) {
        boolean result = delegate.add(e);
        // lazySet is an ordered write without an immediate fence, so another thread reading size
        // may briefly see the previous count.
        lazySet(delegate.size());
        return result;
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        boolean result = delegate.addAll(c);
        lazySet(delegate.size());
        return result;
    }

    @Override
    public void clear() {
        delegate.clear();
        // Sets the count straight to 0 rather than reading the emptied delegate.
        lazySet(0);
    }

    @Override
    public boolean contains(Object o) {
        return delegate.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return delegate.containsAll(c);
    }

    @Override
    public boolean equals(Object o) {
        // Against another instance the two delegates are compared, so equal elements in equal
        // order make them equal; any other object goes to ArrayList.equals.
        if (o instanceof SynchronizedList) {
            return delegate.equals(((SynchronizedList<?>) o).delegate);
        } else {
            return delegate.equals(o);
        }
    }

    @Override
    public T get(int index) {
        return delegate.get(index);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public int indexOf(Object o) {
        return delegate.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        // Reads the mirrored count, so it agrees with size rather than calling the delegate.
        return get() == 0;
    }

    @Override
    public Iterator<T> iterator() {
        return delegate.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return delegate.lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator() {
        return delegate.listIterator();
    }

    @Override
    public boolean remove(Object o) {
        boolean result = delegate.remove(o);
        lazySet(delegate.size());
        return result;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        boolean result = delegate.removeAll(c);
        lazySet(delegate.size());
        return result;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        boolean result = delegate.retainAll(c);
        lazySet(delegate.size());
        return result;
    }

    @Override
    public T set(int index, T element) {
        // Replacing an element leaves the length unchanged, so the count is not touched.
        return delegate.set(index, element);
    }

    @Override
    public int size() {
        // After add(a), add(b) and remove(0), the stored count goes 1, 2, then 1.
        return get();
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        return delegate.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return delegate.toArray();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        return delegate.listIterator(index);
    }

    @Override
    public <E> E[] toArray(E[] a) {
        return delegate.toArray(a);
    }

    @Override
    public void add(int index, T e) {
        // Positional inserts also refresh the count from the delegate's size afterwards.
        delegate.add(index, e);
        lazySet(delegate.size());
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        boolean result = delegate.addAll(index, c);
        lazySet(delegate.size());
        return result;
    }

    @Override
    public T remove(int index) {
        // Out-of-range indices throw from the delegate before lazySet, leaving the count as it
        // was.
        T result = delegate.remove(index);
        lazySet(delegate.size());
        return result;
    }
}
