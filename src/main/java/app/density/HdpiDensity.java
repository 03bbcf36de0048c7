/*
 * Density kind whose shared HDPI instance carries the qualifier "hdpi", while toString yields
 * "Hdpi" instead.
 */
package app.density;

/**
 * hdpi
 */
public final class HdpiDensity extends Density {

    public static final HdpiDensity HDPI = new HdpiDensity("hdpi");

    public HdpiDensity(String qualifier) {
        super(qualifier);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality ignores the qualifier: any two HdpiDensity objects match, so the fixed hash
        // code stays consistent.
        if (!(o instanceof HdpiDensity)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -919212931;
    }

    @Override
    public String toString() {
        return "Hdpi";
    }
}
