/*
 * Reads and writes list fields of message objects at raw offsets through FieldInfoUnsafe. The
 * managed strategy assumes the field always holds a ProtoList, while the plain strategy handles
 * unmodifiable wrappers, lazy collections, ProtoLists and ordinary lists. mutableList makes the
 * field writable, mergeList appends another message's list at the same offset, and makeImmutable
 * freezes it; whenever a new list is built, it is written back into the field so later reads see
 * it.
 */
package android.app;

import android.app.ProtoInternal.ProtoList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handles list fields stored at a raw offset inside a message object: making them immutable, merging them and
 * obtaining a mutable list for them.
 */
public abstract class ListStrategy {
    public abstract void makeImmutable(Object message, long offset);

    public abstract <L> void mergeList(Object message, Object otherMessage, long offset);

    public abstract <L> List<L> mutableList(Object message, long offset);

    /** Used for fields that always hold a {@link ProtoList}. */
    public static final ListStrategy managedStrategy = new ManagedListStrategy();

    /** Used for fields that may hold any kind of list. */
    public static final ListStrategy plainStrategy = new PlainListStrategy();

    /** Fields backed by {@link ProtoList} instances. */
    public static final class ManagedListStrategy extends ListStrategy {

        /**
         * The cast is unchecked; a field holding another list type fails only when it is used.
         */
        public static <E> ProtoList<E> getProtoList(Object message, long offset) {
            return (ProtoList<E>) FieldInfoUnsafe.getObject(message, offset);
        }

        @Override
        public void makeImmutable(Object message, long offset) {
            getProtoList(message, offset).makeImmutable();
        }

        @Override
        public <E> void mergeList(Object message, Object otherMessage, long offset) {
            ProtoList<E> mine = getProtoList(message, offset);
            ProtoList<E> other = getProtoList(otherMessage, offset);
            int size1 = mine.size();
            int size2 = other.size();
            // Elements are appended only when both lists are non-empty; an immutable list is first
            // copied with room for both.
            if (size1 > 0 && size2 > 0) {
                if (!mine.isMutable()) {
                    mine = mine.mutableCopyWithCapacity(size1 + size2);
                }
                mine.addAll(other);
            }
            // If this list is empty, the other message's list instance itself is stored, so both
            // messages then share it. Example: sizes 0 and 3 store the other list; sizes 2 and 3
            // store this list, now with 5 elements.
            ProtoList<E> combined = (size1 > 0) ? mine : other;
            FieldInfoUnsafe.MEMORY_ACCESSOR.putObject(message, offset, combined);
        }

        @Override
        public <L> List<L> mutableList(Object message, long offset) {
            ProtoList<L> list = getProtoList(message, offset);
            if (!list.isMutable()) {
                final int size = list.size();
                // An empty list gets capacity 10, otherwise the size doubles, e.g. 4 becomes 8.
                final int newSize = size == 0 ? 10 : size * 2;
                list = list.mutableCopyWithCapacity(newSize);
                // Writing the copy back makes later additions land in the field's own list.
                FieldInfoUnsafe.MEMORY_ACCESSOR.putObject(message, offset, list);
            }
            return list;
        }
    }

    /**
     * Fields that may hold plain, unmodifiable, lazy or {@link ProtoList} lists.
     */
    public static final class PlainListStrategy extends ListStrategy {
        /**
         * Only lists of this class, or a subclass of it, are treated below as unmodifiable
         * wrappers.
         */
        public static final Class<?> unmodifiableListClass =
                Collections.unmodifiableList(Collections.emptyList()).getClass();

        /**
         * Returns a list in the field that accepts additions, replacing the field when the current
         * list cannot grow; bonusCapacity is the extra room reserved for the caller.
         */
        public static <L> List<L> ensureMutableList(Object message, long offset, int bonusCapacity) {
            List<L> list = (List<L>) FieldInfoUnsafe.getObject(message, offset);
            if (list.isEmpty()) {
                // An empty list is replaced by a new mutable list of the matching kind.
                if (list instanceof ImmutableCapableList) {
                    list = (List<L>) new GrowableList(bonusCapacity);
                } else if (list instanceof ProtoListMarker && list instanceof ProtoList) {
                    list = (List<L>) ((ProtoList<?>) list).mutableCopyWithCapacity(bonusCapacity);
                } else {
                    list = new ArrayList<>(bonusCapacity);
                }
                FieldInfoUnsafe.MEMORY_ACCESSOR.putObject(message, offset, list);
            } else {
                List<L> newList;
                // The wrapper is copied into an ArrayList sized for its elements plus the bonus,
                // e.g. 3 elements with bonus 10 gives capacity 13.
                if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
                    ArrayList<L> newList2 = new ArrayList<>(list.size() + bonusCapacity);
                    newList2.addAll(list);
                    newList = newList2;
                    FieldInfoUnsafe.MEMORY_ACCESSOR.putObject(message, offset, newList);
                } else if (list instanceof LazyCollection) {
                    GrowableList newList3 = new GrowableList(list.size() + bonusCapacity);
                    LazyCollection lazyList = (LazyCollection) list;
                    // The new list is empty, so its size is 0 and the lazy elements are inserted
                    // at the start.
                    newList3.addAll(newList3.size(), lazyList);
                    newList = (List<L>) newList3;
                    FieldInfoUnsafe.MEMORY_ACCESSOR.putObject(message, offset, newList);
                } else {
                    boolean isProtoList =
                            list instanceof ProtoListMarker && list instanceof ProtoList;
                    // A mutable ProtoList or any other list is returned unchanged without writing
                    // back.
                    if (isProtoList) {
                        ProtoList<L> protoList = (ProtoList<L>) list;
                        if (!protoList.isMutable()) {
                            list = protoList.mutableCopyWithCapacity(list.size() + bonusCapacity);
                            FieldInfoUnsafe.MEMORY_ACCESSOR.putObject(message, offset, list);
                        }
                    }
                    return list;
                }
                list = newList;
            }
            return list;
        }

        @Override
        public void makeImmutable(Object message, long offset) {
            List<?> list = (List<?>) FieldInfoUnsafe.getObject(message, offset);
            if (list instanceof ImmutableCapableList) {
                // The list's own immutable form replaces it in the field.
                list = ((ImmutableCapableList) list).makeImmutable();
            } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
                // Nothing to do.
                return;
            } else {
                // ProtoLists are frozen in place, so the field needs no write-back.
                if (list instanceof ProtoListMarker && list instanceof ProtoList) {
                    ProtoList<?> protoList = (ProtoList<?>) list;
                    if (protoList.isMutable()) {
                        protoList.makeImmutable();
                    }
                    return;
                }
                // Wrapping leaves the underlying list itself modifiable through any other
                // reference.
                list = Collections.unmodifiableList(list);
            }
            FieldInfoUnsafe.MEMORY_ACCESSOR.putObject(message, offset, list);
        }

        @Override
        public <E> void mergeList(Object message, Object otherMessage, long offset) {
            List<E> other = (List<E>) FieldInfoUnsafe.getObject(otherMessage, offset);
            // Room for the other list's elements is reserved up front; this call can replace the
            // field even when the other list is empty.
            List<E> mine = ensureMutableList(message, offset, other.size());
            int size1 = mine.size();
            int size2 = other.size();
            if (size1 > 0 && size2 > 0) {
                mine.addAll(other);
            }
            // Same sharing rule as the managed strategy: with an empty list here, the other
            // message's list instance is stored.
            List<E> combined = (size1 > 0) ? mine : other;
            FieldInfoUnsafe.MEMORY_ACCESSOR.putObject(message, offset, combined);
        }

        @Override
        public <L> List<L> mutableList(Object message, long offset) {
            // Without a known merge size, 10 extra slots are reserved.
            return ensureMutableList(message, offset, 10);
        }
    }
}
