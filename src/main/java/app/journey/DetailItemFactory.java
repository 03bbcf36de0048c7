/*
 * Exposes one shared DetailItemFactoryCompanion instance as the static Companion field.
 */
package app.journey;

public abstract class DetailItemFactory {
    public static final DetailItemFactoryCompanion Companion = new DetailItemFactoryCompanion();
}
