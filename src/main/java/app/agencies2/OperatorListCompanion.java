/*
 * Empty final class; OperatorListConstants exposes one instance of it as Companion.
 */
package app.agencies2;

public final class OperatorListCompanion {

}
