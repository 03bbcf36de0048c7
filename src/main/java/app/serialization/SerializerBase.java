/*
 * An empty abstract base with no fields or methods.
 */
package app.serialization;

public abstract class SerializerBase {
}
