// Stand-in for androidx.room.EmptyResultSetException, the real name of androidx.room.b_2.
package androidx.room;

public class EmptyResultSetException extends b_2 {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
