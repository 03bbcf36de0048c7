/*
 * Density kind whose shared XHDPI instance carries the qualifier "xhdpi", while toString yields
 * "Xhdpi" instead.
 */
package app.density;

/**
 * xhdpi
 */
public final class XhdpiDensity extends Density {

    public static final XhdpiDensity XHDPI = new XhdpiDensity("xhdpi");

    public XhdpiDensity(String qualifier) {
        super(qualifier);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality ignores the qualifier: any two XhdpiDensity objects match, so the fixed hash
        // code stays consistent.
        if (!(o instanceof XhdpiDensity)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1584054501;
    }

    @Override
    public String toString() {
        return "Xhdpi";
    }
}
