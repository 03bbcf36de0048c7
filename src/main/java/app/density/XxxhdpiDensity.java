/*
 * Density kind whose shared XXXHDPI instance carries the qualifier "xxxhdpi", while toString
 * yields "Xxxhdpi" instead.
 */
package app.density;

/**
 * xxxhdpi
 */
public final class XxxhdpiDensity extends Density {

    public static final XxxhdpiDensity XXXHDPI = new XxxhdpiDensity("xxxhdpi");

    public XxxhdpiDensity(String qualifier) {
        super(qualifier);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality ignores the qualifier: any two XxxhdpiDensity objects match, so the fixed hash
        // code stays consistent.
        if (!(o instanceof XxxhdpiDensity)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1960717339;
    }

    @Override
    public String toString() {
        return "Xxxhdpi";
    }
}
