// Stand-in for androidx.room:room-rxjava3, which no registry serves: the exception a Room query
// throws when a single-value query finds no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
