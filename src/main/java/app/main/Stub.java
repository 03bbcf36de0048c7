/*
 * Declares an empty final class with no declared fields or methods.
 */
package app.main;

public final class Stub {
}
