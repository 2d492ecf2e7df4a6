/*
 * A map stored as a doubly linked list of fixed key/value entries in insertion order, whose
 * iterators keep working when entries are removed mid-iteration. Every iterator() call registers
 * the new iterator in a weak-keyed map, and remove tells each registered iterator about the entry
 * before unlinking it, so each can move its position or end past that entry. put never replaces a
 * value: for an existing key it returns the stored value and changes nothing. equals compares
 * entries pairwise in list order, so the same pairs inserted in a different order are not equal,
 * while hashCode sums entry hashes and ignores order.
 */
package safemap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressWarnings("WeakerAccess")
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    @Nullable
    public Entry<K, V> head;
    @Nullable
    public Entry<K, V> tail;
    /**
     * Weak keys let an iterator that is no longer referenced leave this set without being
     * unregistered; remove walks whatever keys remain.
     */
    public final WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    public int size = 0;

    /**
     * Walks from head calling each stored key's equals, so stored keys must be non-null; returns
     * null when no key matches or the list is empty.
     */
    public Entry<K, V> findEntry(final K key) {
        Entry<K, V> current = head;
        while (current != null && !current.key.equals(key)) {
            current = current.next;
        }
        return current;
    }

    /**
     * Example: put(a, 1) returns null and appends; a later put(a, 2) returns 1 and a still maps to
     * 1. Only a remove then put changes a value.
     */
    public V put(final K key, final V value) {
        final Entry<K, V> current = findEntry(key);
        if (current != null) {
            return current.value;
        }
        final Entry<K, V> newEntry = new Entry<>(key, value);
        size += 1;
        // A null tail means the list is empty, so the new entry becomes both head and tail.
        if (tail == null) {
            head = newEntry;
            tail = newEntry;
        } else {
            tail.next = newEntry;
            newEntry.previous = tail;
            tail = newEntry;
        }

        return null;
    }

    public V remove(final K key) {
        final Entry<K, V> current = findEntry(key);
        if (current == null) {
            return null;
        }
        size--;
        // Iterators are told before the links are cut, because their onEntryRemoved reads the
        // entry's previous and next to step past it; once the lines below clear those fields, they
        // could not.
        if (!iterators.isEmpty()) {
            for (final SupportRemove<K, V> iter : iterators.keySet()) {
                iter.onEntryRemoved(current);
            }
        }

        // Bridging the neighbours; when there is no previous the entry was the head, and when
        // there is no next it was the tail, so those ends move instead.
        if (current.previous != null) {
            current.previous.next = current.next;
        } else {
            head = current.next;
        }

        if (current.next != null) {
            current.next.previous = current.previous;
        } else {
            tail = current.previous;
        }

        current.next = null;
        current.previous = null;
        return current.value;
    }


    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        final SafeIterableMap<?, ?> map = (SafeIterableMap<?, ?>) obj;
        if (size != map.size) {
            return false;
        }
        final Iterator<Map.Entry<K, V>> iterator1 = iterator();
        final Iterator<?> iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            final Map.Entry<K, V> next1 = iterator1.next();
            final Object next2 = iterator2.next();
            // Entry.equals calls equals on both key and value, so entries with null keys or values
            // cannot be compared here.
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        // Each step adds key.hashCode() ^ value.hashCode(); like equals and toString, this goes
        // through iterator() and so registers one more iterator in the weak map.
        for (final Iterator<Map.Entry<K, V>> iter = iterator(); iter.hasNext(); hash += iter.next().hashCode()) {
        }
        return hash;
    }

    @NonNull
    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The range is the head and tail at creation time; registration lets later removals move
        // its next or end.
        final AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @NonNull
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        // Two entries print as [a=1, b=2]; an empty map prints [].
        builder.append("[");
        for (final Iterator<Map.Entry<K, V>> iter = iterator(); iter.hasNext(); ) {
            builder.append(iter.next().toString());
            if (iter.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Called by remove for each registered iterator while the removed entry's links are still
     * intact.
     */
    public interface SupportRemove<K, V> {
        void onEntryRemoved(Entry<K, V> entry);
    }

    /**
     * key and value are final and setValue always throws, so an entry's value cannot change in
     * place.
     */
    public static final class Entry<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;

        @Nullable
        public Entry<K, V> next;
        @Nullable
        public Entry<K, V> previous;

        public Entry(final K key, final V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final K getKey() {
            return key;
        }

        @Override
        public final V getValue() {
            return value;
        }

        @Override
        public final V setValue(final V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @NonNull
        @Override
        public final String toString() {
            return key + "=" + value;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Entry)) {
                return false;
            }
            final Entry<?, ?> entry = (Entry<?, ?>) obj;
            // Both key and value must be non-null, since equals is called on each of them.
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public final int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }
    }

    /**
     * Walks from next toward end inclusive, one forward step per next(); subclasses decide which
     * link forward and backward follow.
     */
    public static abstract class BaseIterator<K, V> implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {

        @Nullable
        public Entry<K, V> end;
        @Nullable
        public Entry<K, V> next;

        public BaseIterator(final Entry<K, V> start, final Entry<K, V> expectedEnd) {
            this.end = expectedEnd;
            this.next = start;
        }

        @Override
        public final boolean hasNext() {
            return next != null;
        }

        @Nullable
        @Override
        public final Entry<K, V> next() {
            final Entry<K, V> result = next;
            // After returning the end entry, or when end is null, next becomes null. Example with
            // a, b, c and end c: next() returns a, b, c, then hasNext is false.
            next = next != end && end != null ? forward(next) : null;
            return result;
        }

        /**
         * Example with a, b, c, next at b and end at c: removing b moves next to c; removing c
         * instead moves end back to b, so iteration stops after b. When the removed entry is both
         * next and end, the iterator is exhausted.
         */
        @Override
        public final void onEntryRemoved(@NonNull final Entry<K, V> entry) {
            if (end == entry && entry == next) {
                next = null;
                end = null;
            }

            if (end == entry) {
                end = backward(end);
            }

            if (next == entry) {
                next = next != end && end != null ? forward(next) : null;
            }
        }

        public abstract Entry<K, V> forward(Entry<K, V> entry);

        public abstract Entry<K, V> backward(Entry<K, V> entry);
    }

    public static final class AscendingIterator<K, V> extends BaseIterator<K, V> {

        public AscendingIterator(final Entry<K, V> start, final Entry<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final Entry<K, V> forward(final Entry<K, V> entry) {
            return entry.next;
        }

        @Override
        public final Entry<K, V> backward(final Entry<K, V> entry) {
            return entry.previous;
        }
    }

    /**
     * forward follows previous links, so a full pass starts at tail and ends at head.
     */
    public static final class DescendingIterator<K, V> extends BaseIterator<K, V> {

        public DescendingIterator(final Entry<K, V> start, final Entry<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final Entry<K, V> forward(final Entry<K, V> entry) {
            return entry.previous;
        }

        @Override
        public final Entry<K, V> backward(final Entry<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * An inner class reading the map's current head, so entries added after creation are still
     * reached; it gets removal callbacks only when placed in iterators, which iterator() never
     * does.
     */
    public final class ForwardIterator implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {

        @Nullable
        public Entry<K, V> cursor;
        /**
         * true while nothing has been returned yet, so hasNext and next start from head.
         */
        public boolean started = true;

        @Override
        public final void onEntryRemoved(@NonNull final Entry<K, V> entry) {
            // The cursor steps back to the removed entry's predecessor, so the next call continues
            // at its successor. Example with a, b, c and cursor at b: removing b sets cursor to a,
            // and next() then returns c. Removing the head sets started, and the walk restarts at
            // the new head.
            if (entry == cursor) {
                cursor = cursor.previous;
                started = cursor == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (started) {
                return head != null;
            } else {
                return cursor != null && cursor.next != null;
            }
        }

        @Override
        public final Entry<K, V> next() {
            if (started) {
                started = false;
                cursor = head;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }
    }
}
