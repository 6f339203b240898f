// Stand-in for androidx.collection.LongSparseArray, the real name of androidx.b.d (used here with the obfuscated members).
package androidx.collection;

public class LongSparseArray<E> extends androidx.b.d<E> {
    public LongSparseArray() {
        super();
    }

    public LongSparseArray(int initialCapacity) {
        super(initialCapacity);
    }
}
