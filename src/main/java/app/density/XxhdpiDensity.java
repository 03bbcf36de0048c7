/*
 * Density kind whose shared XXHDPI instance carries the qualifier "xxhdpi", while toString yields
 * "Xxhdpi" instead.
 */
package app.density;

/**
 * xxhdpi
 */
public final class XxhdpiDensity extends Density {

    public static final XxhdpiDensity XXHDPI = new XxhdpiDensity("xxhdpi");

    public XxhdpiDensity(String qualifier) {
        super(qualifier);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality ignores the qualifier: any two XxhdpiDensity objects match, so the fixed hash
        // code stays consistent.
        if (!(o instanceof XxhdpiDensity)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1875933565;
    }

    @Override
    public String toString() {
        return "Xxhdpi";
    }
}
