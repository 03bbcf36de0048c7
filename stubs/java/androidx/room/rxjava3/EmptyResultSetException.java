/*
 * Stand-in for androidx.room:room-rxjava3, which the registry does not serve: the error a query
 * throws when it finds no row.
 */
package androidx.room.rxjava3;

public final class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
