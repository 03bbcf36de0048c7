/*
 * Names an HQC parameter set and keeps only its name; three shared constants supply the named
 * sets.
 */
package app.pqc;

public final class HqcParameterSet {

    public final String name;

    public HqcParameterSet(String name, int securityBits) {
        this.name = name;
        int share = securityBits / 128;
        double ceil = Math.ceil((double) share);
    }

    /**
     * Each constant is built once, when the class loads.
     */
    public static final HqcParameterSet
            HQC_128 = new HqcParameterSet("hqc-128", 128 * 3),
            HQC_192 = new HqcParameterSet("hqc-192", 128 * 5),
            HQC_256 = new HqcParameterSet("hqc-256", 128 * 5);


}
