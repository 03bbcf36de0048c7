/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package app.journey;

public abstract class ListItem {}
