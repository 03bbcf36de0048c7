/*
 * Six shared instances with no state; they differ only by identity, since equals is not
 * overridden.
 */
package keys;

public final class Variant {
    public static final Variant alpha, beta, gamma,
    delta, epsilon, zeta;
    static {
        alpha   = new Variant();
        beta    = new Variant();
        gamma   = new Variant();
        delta   = new Variant();
        epsilon = new Variant();
        zeta    = new Variant();
    }
}
