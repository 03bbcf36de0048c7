/*
 * Maps a database Cursor to a TimedEventKey by pairing the long in column 0 of the next row with a
 * timestamp fixed at construction.
 */
package app.eventstore;

import android.database.Cursor;

import timing.TimedEventKey;

public final class EventRowMapper implements CursorMapper {
    public final long timestampMs;

    public EventRowMapper(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    @Override
    public Object map(Object cursor) {
        Cursor row = (Cursor) cursor;
        // A fresh Cursor sits before its first row, so it must move before column 0 can be read.
        row.moveToNext();
        long value = row.getLong(0);
        long timestamp = this.timestampMs;
        return new TimedEventKey(value, timestamp);
    }
}
