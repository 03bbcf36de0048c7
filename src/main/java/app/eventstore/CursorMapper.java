/*
 * Single-method contract that turns one input object into one mapped result.
 */
package app.eventstore;

public interface CursorMapper {
    Object map(Object input);
}
