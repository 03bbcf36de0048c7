/*
 * Declares an empty final class with no declared fields or methods.
 */
package app.userdetails.ui;

public final class Holder {
}
