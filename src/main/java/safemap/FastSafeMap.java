/*
 * A linked map like its parent that also keeps a HashMap from key to entry, so findEntry is one
 * hash lookup instead of a walk from head. put appends exactly as the parent does and records the
 * new entry in the index.
 */
package safemap;

import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public final class FastSafeMap<K, V> extends SafeIterableMap<K, V> {

    public final HashMap<K, SafeIterableMap.Entry<K, V>> index = new HashMap<>();

    @Override
    public final V put(final K key, final V value) {
        final Entry<K, V> current = findEntry(key);
        if (current != null) {
            return current.value;
        } else {
            final Entry<K, V> newEntry = new Entry<>(key, value);
            size += 1;
            if (tail == null) {
                head = newEntry;
                tail = newEntry;
            } else {
                tail.next = newEntry;
                newEntry.previous = tail;
                tail = newEntry;
            }

            index.put(key, newEntry);
            return null;
        }
    }

    @Override
    public final Entry<K, V> findEntry(final K key) {
        return index.get(key);
    }

    @Override
    public final V remove(final K key) {
        // The parent's remove calls the overridden findEntry, so the index must still hold the key
        // during this call; dropping it first would make the parent find nothing and return null.
        final V removed = super.remove(key);
        index.remove(key);
        return removed;
    }
}
