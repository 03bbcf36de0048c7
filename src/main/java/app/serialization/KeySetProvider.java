/*
 * Exposes a raw Set of keys; implementers decide its contents.
 */
package app.serialization;

import java.util.Set;

public interface KeySetProvider {
    Set keys();
}
