/*
 * Defines three named parameter sets, each pairing a name with an int codeValue; building one also
 * constructs a codes.CodeEngine from that value, whose result is not kept.
 */
package crypto.bike;

public final class BikeParameters {

    public static final BikeParameters BIKE128;
    public static final BikeParameters BIKE192;
    public static final BikeParameters BIKE256;

    public final String name;
    public final int codeValue;

    static {
        BIKE128 = new BikeParameters("bike128", 12323);
        BIKE192 = new BikeParameters("bike192", 24659);
        BIKE256 = new BikeParameters("bike256", 40973);
    }


    public BikeParameters(String string, int codeValue) {
        this.name = string;
        this.codeValue = codeValue;
        new codes.CodeEngine(codeValue);
    }
}
