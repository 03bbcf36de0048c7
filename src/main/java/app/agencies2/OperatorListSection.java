/*
 * Final class that declares no members at all.
 */
package app.agencies2;

public final class OperatorListSection {
}
