// Stand-in for androidx.room.EmptyResultSetException under its obfuscated name androidx.room.b_2.
package androidx.room;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
