/*
 * Exposes one shared TransitHolderCompanion instance, created at class load, as Companion.
 */
package app.interop;

public abstract class TransitHolder {

    public static final TransitHolderCompanion Companion = new TransitHolderCompanion();
}
