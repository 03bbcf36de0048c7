/*
 * Holds one shared OperatorListCompanion instance, created when this class is initialized.
 */
package app.agencies2;

public abstract class OperatorListConstants {
    public static final OperatorListCompanion Companion = new OperatorListCompanion();
}
