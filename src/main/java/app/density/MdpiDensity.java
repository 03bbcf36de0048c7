/*
 * Density kind whose shared MDPI instance carries the qualifier "mdpi", while toString yields
 * "Mdpi" instead.
 */
package app.density;

/**
 * mdpi
 */
public final class MdpiDensity extends Density {

    public static final MdpiDensity MDPI = new MdpiDensity("mdpi");

    public MdpiDensity(String qualifier) {
        super(qualifier);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality ignores the qualifier: any two MdpiDensity objects match, so the fixed hash
        // code stays consistent.
        if (!(o instanceof MdpiDensity)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -919063976;
    }

    @Override
    public String toString() {
        return "Mdpi";
    }
}
