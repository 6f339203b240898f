// Stand-in for androidx.collection.LongSparseArray under its obfuscated name androidx.b.d: a map from long keys, handed
// on to android.util.LongSparseArray. a(key, fallback) is get, b(key, value) put, c() isEmpty, b() size, b(index) keyAt,
// c(index) valueAt.
package androidx.b;

import android.util.LongSparseArray;

public class d<E> extends LongSparseArray<E> {
    public d() {
        super();
    }

    public d(int initialCapacity) {
        super(initialCapacity);
    }

    public E a(long key, E valueIfAbsent) {
        return get(key, valueIfAbsent);
    }

    public void b(long key, E value) {
        put(key, value);
    }

    public boolean c() {
        return size() == 0;
    }

    public int b() {
        return size();
    }

    public long b(int index) {
        return keyAt(index);
    }

    public E c(int index) {
        return valueAt(index);
    }
}
