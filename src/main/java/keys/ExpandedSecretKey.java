/*
 * Key wrapper for a Variant type with the flag true and five byte arrays, each passed through
 * ByteArrays.copy on the way in and again on the way out.
 */
package keys;

import app.util2.ByteArrays;

import crypto.bike.KeyWrapper;

public final class ExpandedSecretKey extends KeyWrapper {
    public final byte[] seedA, seedB, seedC, seedD, seedE;

    public ExpandedSecretKey(Variant type,
                             byte[] sa,
                             byte[] sb,
                             byte[] sc,
                             byte[] sd,
                             byte[] se
    ) {
        super(type, true);
        // Arguments map in order, sa to seedA through se to seedE.
        seedA = ByteArrays.copy(sa);
        seedB = ByteArrays.copy(sb);
        seedC = ByteArrays.copy(sc);
        seedD = ByteArrays.copy(sd);
        seedE = ByteArrays.copy(se);
    }

    /**
     * Each getter returns ByteArrays.copy of its field, not the field reference.
     */
    public final byte[] getSeedA() { return ByteArrays.copy(seedA); }
    public final byte[] getSeedB() { return ByteArrays.copy(seedB); }
    public final byte[] getSeedE() { return ByteArrays.copy(seedE); }
    public final byte[] getSeedC() { return ByteArrays.copy(seedC); }
    public final byte[] getSeedD() { return ByteArrays.copy(seedD); }
}
