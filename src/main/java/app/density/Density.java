/*
 * Base for the density kinds; each subclass must pass a qualifier string, held immutably.
 */
package app.density;

public abstract class Density {

    public static final DensityCompanion Companion = new DensityCompanion();

    public final String qualifier;

    public Density(String qualifier) {
        this.qualifier = qualifier;
    }

}
